/*
 * Hold-to-run control for motor 3 through a FishFace interface. Pressing a button starts the motor
 * in that button's direction. Releasing either button switches it off, so the motor turns only
 * while a button is held down. The interface is opened in the constructor before the window is
 * shown.
 */
import soldadex.robo.Dir;
import soldadex.robo.FishFace;

import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SwingMouse extends JFrame implements MouseListener
   {
   private JLabel lblStatus;
   private JButton cmdLinks, cmdRechts;
   private FishFace ft;

   public SwingMouse()
      {
      // Konstruktor
      super();
      setTitle("Robo Interface mit Maus");
      // Three rows, one column: status label on top, then Links and Rechts.
      setLayout(new GridLayout(3, 1));
      // Label fuer Status
      lblStatus = new JLabel("Motor an M3", SwingConstants.CENTER);
      add(lblStatus);
      // Buttons fuer die beiden Drehrichtungen
      cmdLinks = new JButton("Links");
      cmdLinks.addMouseListener(this);
      add(cmdLinks);
      cmdRechts = new JButton("Rechts");
      cmdRechts.addMouseListener(this);
      add(cmdRechts);
      // Interface-Objekt
      ft = new FishFace();
      // Robo Interface initialisieren
      ft.openInterface(0, 0);
      }

  public static void main(String[] args)
     {
     // Hauptprogramm: Fenster anlegen
     SwingMouse frmMain = new SwingMouse();
     frmMain.setSize(280, 160);
     frmMain.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     frmMain.setVisible(true);
     }

  /**
   * Presses on any other source are ignored, so the motor keeps its previous state.
   */
  public void mousePressed(MouseEvent e)
     {
     // Maus-Down-Ereignis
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
     }

  /**
   * The source is not checked, so releasing either button stops the motor. Swing delivers the
   * release to the component that got the press, so the motor also stops when the pointer is
   * dragged off the button first.
   */
  public void mouseReleased(MouseEvent e)
     {
     // Maus-Up-Ereignis: Default-Aktion (ausschalten)
     ft.setMotor(3, Dir.Off);
     lblStatus.setText("M3 : Aus");
     }

  /**
   * Empty bodies are required because MouseListener declares these methods.
   */
  public void mouseEntered(MouseEvent e)
     {
     // nicht benötigt
     }

  public void mouseExited(MouseEvent e)
     {
     // nicht benutzte Ereignisse
     }

  public void mouseClicked(MouseEvent e)
     {
     // nicht benutzte Ereignisse
     }

}
