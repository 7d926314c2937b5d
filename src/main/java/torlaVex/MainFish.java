/*
 * Runs a lamp demo through direct JavaFish calls behind a two-label Swing window.
 * jrOpenInterfaceUSB returns an integer handle, stored in a field so Blinken can reach it; every
 * later call passes it. Action polls input 1 until it reads nonzero, repeats lamp rounds until
 * input 1 or ESC, then calls jrSetMotors and jrCloseInterface.
 */
package torlaVex;

import soldadex.robo.Dir;
import soldadex.robo.JavaFish;
import soldadex.robo.Out;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MainFish 
{
	JFrame 	frmMain = new JFrame("Hello Ampel");
	JLabel 	lblStatus = new JLabel("Kontrolle Interface", SwingConstants.CENTER);
	JLabel 	lblHinweis = new JLabel(" ", SwingConstants.CENTER);
 	JavaFish ft = new JavaFish();
	/**
	 * Stays 0 until Action assigns the result of jrOpenInterfaceUSB.
	 */
	int  iHandle;
	
	public MainFish() 
    {  
		frmMain.setLayout(new GridLayout(0,1,12,24));
		frmMain.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmMain.setSize(300, 200);
		lblStatus.setForeground(Color.BLUE);
		frmMain.add(lblStatus);
	 	frmMain.add(lblHinweis);
 		frmMain.setVisible(true);
    }
	  
	public static void main(String[] args)
	  {
		MainFish mf = new MainFish();
		mf.Action();
	  }

 	private void Action()
  	{
        iHandle = ft.jrOpenInterfaceUSB(0, 0);
        // -536870911: Fehlerwert von jrOpenInterfaceUSB
        if (iHandle != -536870911)
        {
           lblStatus.setText("Action : I1 dr\u00fccken");
           while (ft.jrGetInput(iHandle, 1)==0)
           {
            // Yields between polls; the loop leaves as soon as input 1 reads nonzero.
            Thread.yield();
           }
           lblHinweis.setText("Ende : ESC-Taste oder I1");
           int Runde = 0;
           do 
           {	lblStatus.setText("Runde : " + (++Runde));
              	Blinken(333);
           }  while ((ft.jrGetInput(iHandle, 1)==0) && (JavaFish.escape()==0));
           // Reached only on the successful-open branch, so neither call runs when opening fails.
           ft.jrSetMotors(iHandle, 0);
           ft.jrCloseInterface(iHandle);
        }
        else
           lblStatus.setText("OpenInterface.Fehler");
        // Set on both branches, after closing or after the failure text.
        lblHinweis.setText("FINITO, Ende : X");
    }

 	private void Blinken(int Dauer)
  	{
    // An InterruptedException ends the round early and is swallowed, so the interrupt flag is left
    // cleared.
    try 
    {
        ft.jrSetLamp(iHandle, Out.O1, Dir.On);  Thread.sleep(Dauer);
        ft.jrSetLamp(iHandle, Out.O2, Dir.On);  Thread.sleep(Dauer);
        ft.jrSetLamp(iHandle, Out.O3, Dir.On);  Thread.sleep(Dauer);
        ft.jrSetLamp(iHandle, Out.O4, Dir.On);  Thread.sleep(2* Dauer);
        ft.jrSetMotors(iHandle, 0);  Thread.sleep(Dauer);
    } catch (InterruptedException e) {  }
    }
}
