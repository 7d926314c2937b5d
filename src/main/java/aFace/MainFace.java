package aFace;

import soldadex.robo.Dir;
import soldadex.robo.FishFace;
import soldadex.robo.FishFaceException;
import soldadex.robo.Out;

/**
 * The Class MainFace.
 */
public class MainFace {
	FishFace ft = new FishFace();

	
	public static void main(String[] args) {
		// main method
		//
		MainFace mf = new MainFace();	// get an instance of this class
		System.out.println("AFace gestartet");
		System.out.println("FishFace-Version : " + FishFace.Version());
		try {
			mf.Action(333);				// and start its Action()
		} catch (FishFaceException eft) {
			System.out.println(eft);
		} finally {					// we can do everything we want, even if exceptions arise
			System.out.println("Finito");
		}
	}

	/**
	 * Dauer is the step time in ms. One round pauses 6 * Dauer, e.g. 333 gives 1998 ms.
	 */
	private void Action(int Dauer) {
		//
		ft.openInterface(0, 0);		// search and open first Interface

		
		// read Interface-Data from this instance of the class
		FishFace.DeviceData dd = ft.getActDevice();
		System.out.println("Device     : " + dd.Name);
		System.out.println("DeviceType : " + dd.Type);
		System.out.println("SerialNr   : " + dd.SerialNr);
		System.out.println("Firmware   : " + dd.Firmware);
		
		Explore();
		// Action Controller
		int Runde = 0;
		// ESC is checked only after a full round, so the program stops at the end of the current
		// round.
		do {
			System.out.println("Runde    : " + (++Runde));
			System.out.println("Distance : " + ft.getDistance(1));
			ft.setLamp(Out.O1, Dir.On);		// try to switch the first lamp on.. 
			ft.pause(Dauer);		// .. and leave it on for Dauer ms
			ft.setLamp(Out.O2, Dir.On);
			ft.pause(Dauer);
			ft.setLamp(Out.O3, Dir.On);
			ft.pause(Dauer);
			ft.setLamp(Out.O4, Dir.On);
			ft.pause(2*Dauer);
			ft.setMotors(0);		// reset all motors
			ft.pause(Dauer);
		} while (FishFace.escape() == 0);		// when ESC-key pressed, terminate the program
		// do some things before program terminates
		ft.closeInterface();
		// and terminate
		System.out.println("--- FINITO ---");
	}

	/**
	 * Moves motors 3 and 4 by 12 and 34 impulses, waits for both, and only then reads the analog
	 * input.
	 */
	private void Explore() {
		System.out.println("Explorer vor");
		ft.setMotor(3, Dir.Left, 7, 12);
		ft.setMotor(4, Dir.Right, 4, 34);
		ft.waitForMotors(0, 3, 4);
		System.out.println("Helligkeit : " + ft.getAnalog(1));
	}

}
