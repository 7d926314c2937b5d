/*
 * Jog panel for a four-motor robot through a FishFace interface, where each of nine buttons starts
 * one motor (HOME starts all four) when pressed and stops or waits on it when released. Motor
 * starts in mousePressed pass a pulse limit of 9999. mouseReleased takes 9999 minus the matching
 * counter reading as the pulses travelled and adds it to or subtracts it from actPos, so the
 * column and both arm axes are tracked from home. HOME resets the tracking to zero. The interface
 * is opened in the constructor and closed in windowClosing.
 */
import soldadex.robo.Dir;
import soldadex.robo.FishFace;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// Klasse, die einen Robot ueber ein Robo Interface ansteuert

public class RoboPos extends JFrame implements MouseListener, WindowListener
   {
   /**
    * Shows the running action on press and the updated axis value on release.
    */
   private JLabel lblStatus;
   private JButton cmdAuf, cmdRauf, cmdVor, cmdLinks, cmdHome, cmdRechts, 
                   cmdZu, cmdRunter, cmdRueck;
   private FishFace ft;
   /**
    * Tracked positions in counter pulses from home: index 0 column, 1 arm horizontal, 2 arm
    * vertical; index 3 is only ever zeroed by HOME, since the gripper buttons do not update it.
    */
   private int[] actPos = new int[4];

   /**
    * x and y are the window size; the interface is opened last, after all widgets exist.
    */
   public RoboPos(int x, int y)
      {
      // Konstruktor
      super("RoboPos");
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      setLayout(new BorderLayout());
      setSize(x, y);
      // Registers this frame so windowClosing can close the interface when the window is shut.
      addWindowListener(this);
      // Panel fuer Anzeigen und Eingaben
      JPanel pnlInfo = new JPanel();
      add(pnlInfo, BorderLayout.NORTH);
      // Label fuer Status
      lblStatus = new JLabel("Ready", SwingConstants.CENTER);
      pnlInfo.add(lblStatus);
      // Panel fuer die Befehlsbuttons
      JPanel pnlMain = new JPanel();
      // A 3 by 3 grid fills row by row in add order, so the nine adds below put AUF RAUF VOR on
      // top, LINKS HOME RECHTS in the middle and ZU RUNTER RÜCK at the bottom.
      pnlMain.setLayout(new GridLayout(3, 3));
      add(pnlMain, BorderLayout.SOUTH);
      // Buttons
      cmdAuf = new JButton("AUF");
      cmdAuf.addMouseListener(this);
      pnlMain.add(cmdAuf);
      cmdRauf = new JButton("RAUF");
      cmdRauf.addMouseListener(this);
      pnlMain.add(cmdRauf);
      cmdVor = new JButton("VOR");
      cmdVor.addMouseListener(this);
      pnlMain.add(cmdVor);
      cmdLinks = new JButton("LINKS");
      cmdLinks.addMouseListener(this);
      pnlMain.add(cmdLinks);
      cmdHome = new JButton("HOME");
      cmdHome.addMouseListener(this);
      pnlMain.add(cmdHome);
      cmdRechts = new JButton("RECHTS");
      cmdRechts.addMouseListener(this);
      pnlMain.add(cmdRechts);
      cmdZu = new JButton("ZU");
      cmdZu.addMouseListener(this);
      pnlMain.add(cmdZu);
      cmdRunter = new JButton("RUNTER");
      cmdRunter.addMouseListener(this);
      pnlMain.add(cmdRunter);
      cmdRueck = new JButton("RÜCK");
      cmdRueck.addMouseListener(this);
      pnlMain.add(cmdRueck);
      // Interface-Objekt
      ft = new FishFace();
      // Robo Interface initialisieren
      ft.openInterface(0, 0);
      }

  public static void main(String[] args)
     {
     // Hauptprogramm
     JFrame frm = new RoboPos(320, 160);
     frm.setLocation(320,240);
     frm.setVisible(true);
     }

  /**
   * A mouse listener is used instead of an action listener because motion must start on press and
   * end on release; each start passes speed 7 and the 9999 limit that mouseReleased subtracts
   * from.
   */
  public void mousePressed(MouseEvent e)
     {
     // MausDown-Ereignis
     Object cmd = e.getSource();
     // Abfrage der Buttons
     if(cmd == cmdAuf)
        {
        lblStatus.setText("Greifer öffnet");
        ft.setMotor(4, Dir.Left, 7, 9999);
        }
     else if(cmd == cmdRauf)
        {
        lblStatus.setText("Arm geht nach oben");
        ft.setMotor(3, Dir.Left, 7, 9999);
        }
     else if(cmd == cmdVor)
        {
        lblStatus.setText("Arm geht vor");
        ft.setMotor(2, Dir.Right, 7, 9999);
        }
     else if(cmd == cmdLinks)
        {
        lblStatus.setText("Säule dreht nach links");
        ft.setMotor(1, Dir.Left, 7, 9999);
        }
     // Fahren bis Home-Position erreicht
     else if(cmd == cmdHome)
        {
        lblStatus.setText("Robot fährt auf Home-Position");
        // Dir.Left is the one that lowers the stored position on every axis (left, back, up,
        // open), so HOME drives all four motors toward zero together.
        ft.setMotor(1, Dir.Left, 7, 9999);
        ft.setMotor(2, Dir.Left, 7, 9999);
        ft.setMotor(3, Dir.Left, 7, 9999);
        ft.setMotor(4, Dir.Left, 7, 9999);
        }
     else if(cmd == cmdRechts)
        {
        lblStatus.setText("Säule dreht nach rechts");
        ft.setMotor(1, Dir.Right, 7, 9999);
        }
     // Greifer schliessen mit begrenzter Impulszahl
     else if(cmd == cmdZu)
        {
        lblStatus.setText("Greifer schließt");
        // Unlike the other starts, the closing run is capped at 26 pulses, so it ends on its own.
        ft.setMotor(4, Dir.Right, 7, 26);
        }
     else if(cmd == cmdRunter)
        {
        lblStatus.setText("Arm geht nach unten");
        ft.setMotor(3, Dir.Right, 7, 9999);
        }
     else if(cmd == cmdRueck)
        {
        lblStatus.setText("Arm geht nach hinten");
        ft.setMotor(2, Dir.Left, 7, 9999);
        }
     }

  /**
   * Jog axes are switched off at once before their counter is read; the gripper and HOME instead
   * call waitForMotors, which blocks the event thread until it returns.
   */
  public void mouseReleased(MouseEvent e)
     {
     // MausUp-Ereignis
     Object cmd = e.getSource();
     // Maus-Up bedeutet, dass der Robo-Arm anhalten soll
     // Abfrage der Buttons
     if(cmd == cmdAuf)
        {
        // Motor 4 is not switched off here; the status text only changes after waitForMotors
        // returns.
        ft.waitForMotors(0, 4);
        lblStatus.setText("Greifer geöffnet");
        }
     // Anhalten und Armposition aus dem Zaehlerstand nachfuehren
     else if(cmd == cmdRauf)
        {
        ft.setMotor(3, Dir.Off);
        // Example: actPos[2] is 50 and counter 6 reads 9929 after stopping, so 70 pulses moved up
        // and 50 minus 70 gives -20.
        actPos[2] -= 9999 - ft.getCounter(6);
        // Only the directions that lower a value are clamped at 0; the increasing ones have no
        // upper bound.
        if(actPos[2] < 0) actPos[2] = 0;
        lblStatus.setText("Arm vertikal : " + actPos[2]);
        }
     else if(cmd == cmdVor)
        {
        ft.setMotor(2, Dir.Off);
        // Same bookkeeping with counter 4 for motor 2; Dir.Right moves away from home, so the
        // count is added.
        actPos[1] += 9999 - ft.getCounter(4);
        lblStatus.setText("Arm horizontal : " + actPos[1]);
        }
     else if(cmd == cmdLinks)
        {
        ft.setMotor(1, Dir.Off);
        actPos[0] -= 9999 - ft.getCounter(2);
        if(actPos[0] < 0) actPos[0] = 0;
        lblStatus.setText("Säule : " + actPos[0]);
        }
     else if(cmd == cmdHome)
        {
        // After all four motors are waited on, home becomes the zero reference for every slot.
        ft.waitForMotors(0, 1, 2, 3, 4);
        for(int i = 0; i < actPos.length; i++) actPos[i] = 0;
        lblStatus.setText("Robot auf Home-Position");  
        }
     else if(cmd == cmdRechts)
        {
        ft.setMotor(1, Dir.Off);
        // Example: actPos[0] is 0 and counter 2 reads 9800, so the column value becomes 199.
        actPos[0] += 9999 - ft.getCounter(2);
        lblStatus.setText("Säule : " + actPos[0]);
        }
     else if(cmd == cmdZu)
        {
        ft.waitForMotors(0, 4);
        lblStatus.setText("Greifer geschlossen");
        }
     else if(cmd == cmdRunter)
        {
        ft.setMotor(3, Dir.Off);
        actPos[2] += 9999 - ft.getCounter(6);
        lblStatus.setText("Arm vertikal : " + actPos[2]);
        }
     else if(cmd == cmdRueck)
        {
        ft.setMotor(2, Dir.Off);
        actPos[1] -= 9999 - ft.getCounter(4);
        if(actPos[1] < 0) actPos[1] = 0;
        lblStatus.setText("Arm horizontal : " + actPos[1]);
        }
     }

  /**
   * Empty bodies are required because MouseListener and WindowListener declare these methods.
   */
  public void mouseEntered(MouseEvent e)
     {
     }

  public void mouseExited(MouseEvent e)
     {
     }

  public void mouseClicked(MouseEvent e)
     {
     }

  public void windowClosing(WindowEvent e)
     {
     // Runs as the window closes, before the exit set by EXIT_ON_CLOSE ends the program.
     ft.closeInterface();
     }

  public void windowClosed(WindowEvent e)
     {
     }

  public void windowDeiconified(WindowEvent e)
     {
     }

  public void windowIconified(WindowEvent e)
     {
     }

  public void windowActivated(WindowEvent e)
     {
     }

  public void windowDeactivated(WindowEvent e)
     {
     }

  public void windowOpened(WindowEvent e)
     {
     }


}
