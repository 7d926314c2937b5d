/*
 * Builds a small Swing window of four stacked labels, then drives a FishFace device from main: it
 * opens the interface with an ultrasonic distance setting, homes motors 3 and 4, moves them right
 * 20 impulses, waits on input 1, then repeats lamp rounds until input 1 or ESC. Labels report each
 * stage, and the finally block closes the interface even after a FishFaceException. All label
 * updates run on the main thread, not the Swing event thread.
 */
package alteNor;

import soldadex.robo.Dir;
import soldadex.robo.Distance;
import soldadex.robo.FishFace;
import soldadex.robo.FishFaceException;
import soldadex.robo.JavaFish;
import soldadex.robo.Out;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MainFaceG 
{
	JFrame 	frmMain = new JFrame("Hello FishFace");
	JLabel 	lblStatus = new JLabel("Kontrolle Interface", SwingConstants.CENTER);
	JLabel 	lblUltra = new JLabel(" ", SwingConstants.CENTER);
	JLabel 	lblWider = new JLabel(" ", SwingConstants.CENTER);	
	JLabel 	lblHinweis = new JLabel(" ", SwingConstants.CENTER);
 	FishFace ft = new FishFace();
	
	public MainFaceG() 
    {  
		// Zero rows with one column puts each added label in its own row, in add order.
		frmMain.setLayout(new GridLayout(0,1,12,24));
		frmMain.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmMain.setSize(300, 200);
		lblStatus.setForeground(Color.BLUE);
		frmMain.add(lblStatus);
		frmMain.add(lblUltra);
		frmMain.add(lblWider);
		frmMain.add(lblHinweis);
 		frmMain.setVisible(true);
    }
	  
	public static void main(String[] args)
	  {
		MainFaceG mf = new MainFaceG();
		// Action runs only after the frame is visible, so each status text can be seen as its step
		// proceeds.
		mf.Action();
	  }

 	private void Action()
  	{
		try
		{
	        ft.openInterface(0, 0, Distance.UltraSonic);
	        lblStatus.setText("RobMotors Home : I5 und I7 dr\u00fccken");
	        MoveHome();
	        lblStatus.setText("RobMotors : 20 Impulse nach rechts");
	        MoveRight(20);
	        lblStatus.setText("Blinking : I1 dr\u00fccken");
	        // Called once, before the loop, so the first round starts only after this returns.
	        ft.waitForInput(1);
	        lblHinweis.setText("Ende : ESC-Taste oder I1");
	        int Runde = 0;
	        // The do-while always runs at least one round; input 1 and escape are checked only
	        // after a whole round.
	        do 
	        {	lblStatus.setText("Runde : " + (++Runde));
	           	Blinken(333);
	        }  while ((!ft.getInput(1)) && (JavaFish.escape()==0));
		}
		catch (FishFaceException eft)
		{
        lblStatus.setText(eft.toString());			
		}
		finally
		{
	        ft.closeInterface();
	        lblHinweis.setText("Finito : X-Dr\u00fccken");
		}
     }

 	/**
 	 * With Dauer 333 a round pauses 333 three times, then 666, then 333, about 1998 ms in all,
 	 * plus the two sensor reads.
 	 */
 	private void Blinken(int Dauer)
  	{
		lblUltra.setText("Entfernung : "+ ft.getDistance(1));
		lblWider.setText("Helligkeit : "+ ft.getAnalog(1));
        ft.setLamp(Out.O1, Dir.On);  ft.pause(Dauer);
        ft.setLamp(Out.O2, Dir.On);  ft.pause(Dauer);
        ft.setLamp(Out.O3, Dir.On);  ft.pause(Dauer);
        ft.setLamp(Out.O4, Dir.On);  ft.pause(2* Dauer);
        ft.setMotors(0);  ft.pause(Dauer);
    }

 	private void MoveHome()
 	{
 			// The 999 counts are passed before waitForMotors; counters 5 and 7 are reset only
 			// after it returns.
 			ft.setMotor(3, Dir.Left, 7, 999);
 			ft.setMotor(4, Dir.Left, 7, 999);
 			ft.waitForMotors(0, 3, 4);
 			ft.setCounter(5, 0);
 			ft.setCounter(7, 0);
 	}
 	
 	private void MoveRight(int Impulse)
 	{
 			ft.setMotor(3, Dir.Right, 7, Impulse);
 			// Motor 4 gets 4 as its third argument where motor 3 gets 7; both share the same
 			// impulse count.
 			ft.setMotor(4, Dir.Right, 4, Impulse);
 			ft.waitForMotors(0, 3, 4);
 	}
 	
}
