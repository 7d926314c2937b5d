package DalmeTra;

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

public class DalmeTra_2 extends JFrame implements WindowListener, MouseListener {

	private static final long serialVersionUID = -3926082660134197261L;

	private JLabel lblStatus;
	private JButton cmdRun, cmdClear, cmdAdd, cmdAuf, cmdRauf, cmdVor, cmdLinks, cmdHome, cmdRechts, cmdZu, cmdRunter, cmdRueck;
	private FishFace ft;

	/**
	 * All positions are counted in impulses from the home position, where HOME sets every entry to
	 * 0.
	 */
	private int actPos[] = new int[4];			// actPos(0)=Arm(rechts/links), [1]=Arm(vor/zurück), [2]=Arm(hoch/runter), [3]=Greifer(auf/zu)
	/**
	 * Closing is a relative move of this many impulses, used by the ZU button and by runListe.
	 */
	private static final int GripClosed = 26;
	/**
	 * Up to 100 taught positions, each a copy of actPos; anzPos counts the valid rows.
	 */
	private int robListe[][] = new int[100][4];
	private int anzPos = 0;

	
	
	public DalmeTra_2(int x, int y) {
		// constructor
		//
		setTitle("DalmeTra");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLayout(new BorderLayout());
		setSize(x, y);
		addWindowListener(this); // für WindowListener: Nachricht, wenn Fenster geschlossen wird

		
		// Info-Panel
		JPanel pnlInfo = new JPanel();
		add(pnlInfo, BorderLayout.NORTH);
		lblStatus = new JLabel("Ready", JLabel.CENTER);
		pnlInfo.add(lblStatus);

		// Main-Panel
		JPanel pnlMain = new JPanel(); // Panel anlegen
		// The 12 buttons fill the 4x3 grid in the order they are added, three per row.
		pnlMain.setLayout(new GridLayout(4, 3)); 
		add(pnlMain, BorderLayout.SOUTH); 

		// Main-Panel Buttons
		cmdRun = new JButton("RUN"); // Button anlegen
		cmdRun.addMouseListener(this); // Listener für cmdRun
		pnlMain.add(cmdRun); // Button dem Panel hinzufügen

		cmdClear = new JButton("CLEAR");
		cmdClear.addMouseListener(this);
		pnlMain.add(cmdClear);
		
		cmdAdd = new JButton("ADD");
		cmdAdd.addMouseListener(this);
		pnlMain.add(cmdAdd);
		
		cmdAuf = new JButton("AUF");
		cmdAuf.addMouseListener(this); // Listener für cmdAuf
		pnlMain.add(cmdAuf); // Button dem Panel hinzufügen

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
		

		// FishFace
		ft = new FishFace();
		ft.openInterface(0, 0); // search and open first Interface
		
	}

	public static void main(String[] args) {
		// main method
		//
		JFrame frm = new DalmeTra_2(320, 180); // create and instance of this class
		frm.setLocation(320, 200); // set position of Frame on the screen
		frm.setVisible(true); // set Frame visible
	}

	/**
	 * Movement buttons start their motor on press with a limit of 9999 impulses. mouseReleased
	 * stops it and books the travelled distance. Dir.Left lowers the stored position, Dir.Right
	 * raises it.
	 */
	public void mousePressed(MouseEvent e) {
		Object cmd = e.getSource();			// click on which command-button?
		if (cmd == cmdAuf) {
			lblStatus.setText("Greifer öffnet");
			ft.setMotor(4, Dir.Left, 7, 9999);
		} else if (cmd == cmdRauf) {
			lblStatus.setText("Arm geht nach oben");
			ft.setMotor(3, Dir.Left, 7, 9999);
		} else if (cmd == cmdVor) {
			lblStatus.setText("Arm geht vor");
			ft.setMotor(2, Dir.Right, 7, 9999);
		} else if (cmd == cmdLinks) {
			lblStatus.setText("Säule dreht nach links");
			ft.setMotor(1, Dir.Left, 7, 9999);
		} else if (cmd == cmdHome) {
			lblStatus.setText("Robot fährt auf Home-Position");
			ft.setMotor(1, Dir.Left, 7, 9999);
			ft.setMotor(2, Dir.Left, 7, 9999);
			ft.setMotor(3, Dir.Left, 7, 9999);
			ft.setMotor(4, Dir.Left, 7, 9999);
		} else if (cmd == cmdRechts) {
			lblStatus.setText("Säule dreht nach rechts");
			ft.setMotor(1, Dir.Right, 7, 9999);
		} else if (cmd == cmdZu) {
			lblStatus.setText("Greifer schließt");
			ft.setMotor(4, Dir.Right, 7, GripClosed);
		} else if (cmd == cmdRunter) {
			lblStatus.setText("Arm geht nach unten");
			ft.setMotor(3, Dir.Right, 7, 9999);
		} else if (cmd == cmdRueck) {
			lblStatus.setText("Arm geht nach hinten");
			ft.setMotor(2, Dir.Left, 7, 9999);
		}
	}

	public void mouseReleased(MouseEvent e) {
		Object cmd = e.getSource();			// click on which command-button?
		if (cmd == cmdAuf) {
			// AUF and ZU are not stopped on release; the gripper finishes its run before its
			// position is set.
			ft.waitForMotors(0, 4);
			actPos[3] = 0;
			lblStatus.setText("Greifer geöffnet");
		} else if (cmd == cmdRauf) {
			ft.setMotor(3, Dir.Off);
			// Travel is 9999 minus the counter read at release, e.g. a reading of 9700 means 299
			// impulses. Counter 6 belongs to motor 3, 4 to motor 2 and 2 to motor 1.
			actPos[2] -= 9999 - ft.getCounter(6);
			// Moving toward home clamps at 0, so the position never goes negative.
			if (actPos[2] < 0) actPos[2] = 0;
			lblStatus.setText("Arm vertikal : " + actPos[2]);
		} else if (cmd == cmdVor) {
			ft.setMotor(2, Dir.Off);
			actPos[1] += 9999 - ft.getCounter(4);
			lblStatus.setText("Arm horizontal : " + actPos[1]);
		} else if (cmd == cmdLinks) {
			ft.setMotor(1, Dir.Off);
			actPos[0] -= 9999 - ft.getCounter(2);
			if (actPos[0] < 0) actPos[0] = 0;			// kein Überlauf
			lblStatus.setText("Säule : " + actPos[0]);
		} else if (cmd == cmdHome) {
			// All four motors run toward home until they stop, and that state then counts as
			// position 0 on every axis.
			ft.waitForMotors(0, 1, 2, 3, 4);
			for (int i = 0; i < actPos.length; i++) 
				actPos[i] = 0;
			lblStatus.setText("Robot auf Home-Position");
		} else if (cmd == cmdRechts) {
			ft.setMotor(1, Dir.Off);
			actPos[0] += 9999 - ft.getCounter(2);
			lblStatus.setText("Säule : " + actPos[0]);
		} else if (cmd == cmdZu) {
			ft.waitForMotors(0, 4);
			actPos[3] = GripClosed;
			lblStatus.setText("Greifer geschlossen");
		} else if (cmd == cmdRunter) {
			ft.setMotor(3, Dir.Off);
			actPos[2] += 9999 - ft.getCounter(6);
			lblStatus.setText("Arm vertikal : " + actPos[2]);
		} else if (cmd == cmdRueck) {
			ft.setMotor(2, Dir.Off);
			actPos[1] -= 9999 - ft.getCounter(4);
			if (actPos[1] < 0) actPos[1] = 0;
			lblStatus.setText("Arm horizontal : " + actPos[1]);
		}
	}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	/**
	 * RUN, CLEAR and ADD act on a full click, since they drive no motor while held.
	 */
	public void mouseClicked(MouseEvent e) {
		Object cmd = e.getSource();
		if (cmd == cmdRun) {				// run the whole Liste
			runListe();
		} else if (cmd == cmdClear) {
			// Only the count is reset; old rows stay and are overwritten by later ADDs.
			anzPos = 0;
			lblStatus.setText("robListe gelöscht");
		} else if (cmd == cmdAdd) {
			for (int i = 0; i < 4; i++)
				robListe[Math.min(anzPos, robListe.length - 1)][i] = actPos[i];
			// anzPos never passes robListe.length = 100, so once that is reached each ADD
			// writes row 99 again.
			if (anzPos < robListe.length) anzPos++;
			lblStatus.setText("Länge robListe : " + anzPos);
		}
	}

	/**
	 * Drives the three arm axes to each stored position in turn, then sets the gripper.
	 */
	private void runListe() {
		// action for cmdRun
		//
		for (int i = 0; i < anzPos; i++) {									// komplette Liste der Positionen durchlaufen
			for (int j = 0; j < 3; j++) {									// die 3 Axen des Arms
				int zPos = robListe[i][j];
				// Motor j + 1 moves axis j by the difference, e.g. actPos 100 and target 40 give
				// Dir.Left for 60 impulses.
				if (zPos < actPos[j])
					ft.setMotor(j + 1, Dir.Left, 7, actPos[j] - zPos);
				else if (zPos > actPos[j])
					ft.setMotor(j + 1, Dir.Right, 7, zPos - actPos[j]);
			}											// Achtung : Achsennr. berücksichtigen (RE/LI-Achse = M1)
			// The three axes move at the same time and are awaited together before actPos is
			// updated.
			ft.waitForMotors(0, 1, 2, 3);
			for (int j = 0; j < 3; j++) actPos[j] = robListe[i][j];	// neue Pos. revalidieren
			if (robListe[i][3] == 0) {								// Greifer öffnen
				ft.setMotor(4, Dir.Left, 7, 9999);
				ft.waitForMotors(0, 4);
				actPos[3] = 0;
			} else if (actPos[3] == 0) {				// Greifer schließt
				ft.setMotor(4, Dir.Right, 7, GripClosed);
				ft.waitForMotors(0, 4);
				actPos[3] = GripClosed;
			}
			lblStatus.setText("Run : " + i);
		}
	}
	
	public void windowActivated(WindowEvent e) {}	// no meaning here but may be valid for other applications
	public void windowClosed(WindowEvent e) {}
	public void windowClosing(WindowEvent e) { ft.closeInterface();}// dispose Interface
	public void windowDeactivated(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}

}
