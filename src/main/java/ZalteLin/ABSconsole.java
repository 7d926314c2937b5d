package ZalteLin;

import soldadex.robo.Dir;
import soldadex.robo.FishFace;
import soldadex.robo.FishFaceException;

/**
 * The Class ABSconsole.
 */
public class ABSconsole {
	FishFace ft = new FishFace();

	/**
	 * Prefix m marks motor ports, o lamp outputs and i inputs. Equal numbers such as
	 * oBremszylinder and iMinderdruck are separate, because they go to different calls.
	 */
	static final int mKompressor = 1;
	static final int mBremsscheibe = 2;
	static final int oMinderdruck = 5;
	static final int oBremszylinder = 6;
	static final int mLichtschranke = 4;
	static final int iMinderdruck = 6;
	static final int iLichtschranke = 7;
	static final int iBremstaster = 8;

	public static void main(String[] args) {
		// main method
		//
		ABSconsole abs = new ABSconsole();	// get an instance of this class
		System.out.println("ABSconsole gestartet");
		
		try {
			abs.Action();				// and start its Action()
		} catch (FishFaceException eft) {
			System.out.println(eft);
		} finally {					// we can do everything we want, even if exceptions arise
			System.out.println("Finito");
		}
	}

	private void Action() {
		//
		ft.openInterface(0, 0);		// search and open first Interface
		// inner class
		Druck druck = new Druck();
		Drehen drehen = new Drehen();
		druck.start();
		drehen.start();
		// action
		ft.setMotor(mKompressor, Dir.On);
		ft.setMotor(mBremsscheibe, Dir.On);
		ft.setMotor(mLichtschranke, Dir.On);
		ft.pause(1234);
		do {
			// The button must be pressed and then released before the loop tests finish(), so each
			// braking ends with the brake lamp reset.
			ft.waitForInput(iBremstaster);			// one impulse for every braking-process
			ft.setLamp(oBremszylinder, Dir.On);				// brake while the button is pressed
			ft.waitForInput(iBremstaster, false);
			ft.setLamp(oBremszylinder, Dir.Off);				// reset brake after the button is released
		} while (!ft.finish());
		// Threads (should) already terminated because of finish()
		try {
			drehen.join();				// wait for termination of thread drehen
			druck.join();				// wait for termination of thread druck
		} catch (InterruptedException ex) {
		}
		ft.closeInterface();
	}

	
	// Threads
	//
	private class Druck extends Thread {
		// Luftdruck Thread   ->   Anzeige Druck an Pin 5
		//
		public void run() {
			// Runs once, not in a loop. The lamp stays on until the pressure input goes low, then
			// the thread ends.
			ft.setLamp(oMinderdruck, Dir.On);
			ft.waitForInput(iMinderdruck, false);	// wait for low level (low pressure)
			ft.setLamp(oMinderdruck, Dir.Off);			// reset lamp
		}
	}
	
	private class Drehen extends Thread {
		// Drehrichtung Thread   ->   wird durch steigende Flanke ein- und ausgeschaltet
		//
		public void run() {
			while (!ft.finish()) {
				ft.pause(300);		// otherwise, brake-process too quick to get notice of actual state
				if (ft.getInput(iBremstaster)) {
					// A non-zero counter means the light barrier fired since the last reset.
					// Resetting it makes each pass see only new impulses, so the brake is applied
					// while the disc turns and released when it stops.
					if (ft.getCounter(iLichtschranke) > 0) {
						ft.setCounter(iLichtschranke, 0);			// reset event-counter
						ft.setLamp(oBremszylinder, Dir.On);
					} else
						ft.setLamp(oBremszylinder, Dir.Off);
				}
			}
		}
	}
}
