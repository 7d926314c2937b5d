/*
 * Drives motor 3 through a FishFace interface from three buttons that share one actionPerformed
 * handler. The handler compares the event source to choose Left, Right or Off. A direction stays
 * set after the click until another button is pressed. The interface is opened once in the
 * constructor.
 */
import soldadex.robo.Dir;
import soldadex.robo.FishFace;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SwingMot extends JFrame implements ActionListener
   {
   private JLabel lblStatus;
   private JButton cmdLinks, cmdAus, cmdRechts;
   private FishFace ft;

   public SwingMot()
      {
      // Konstruktor
      super();
      setTitle("Robo Interface und Swing");
      // Four rows, one column: the label and the three buttons stack in add order.
      setLayout(new GridLayout(4, 1));
      // Label fuer Status
      lblStatus = new JLabel("Motor an M3", SwingConstants.CENTER);
      add(lblStatus);
      // Buttons fuer die 3 Methoden
      cmdLinks = new JButton("Links");
      cmdLinks.addActionListener(this);
      add(cmdLinks);
      cmdAus = new JButton("Aus");
      cmdAus.addActionListener(this);
      add(cmdAus);
      cmdRechts = new JButton("Rechts");
      cmdRechts.addActionListener(this);
      add(cmdRechts);
      // Interface-Objekt
      ft = new FishFace();
      // Robo Interface initialisieren
      ft.openInterface(0, 0);
      }

  public static void main(String[] args)
     {
     // Hauptprogramm: Fenster anlegen
     SwingMot frmMain = new SwingMot();
     frmMain.setSize(280, 160);
     frmMain.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     frmMain.setVisible(true);
     }

  /**
   * setMotor is called with only a motor number and a direction, so no pulse limit is given here.
   */
  public void actionPerformed(ActionEvent e)
     {
     // Ereignis behandeln
     Object cmd = e.getSource();
     // Abfrage der Buttons
     if(cmd == cmdLinks)
        {
        ft.setMotor(3, Dir.Left);
        lblStatus.setText("M3 : Links");
        }
     else if(cmd == cmdRechts)
        {
        ft.setMotor(3, Dir.Right);
        lblStatus.setText("M3 : Rechts");
        }     
     else
        {
        // Default: cmdAus
        ft.setMotor(3, Dir.Off);
        lblStatus.setText("M3 : Aus");
        }
     }


}
