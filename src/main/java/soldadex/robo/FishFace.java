package soldadex.robo;

/**
 * Die Hauptklasse der Bibliothek: steuert das erste passende Robo Interface ueber die jr-Methoden
 * von JavaFish. Motoren, Lampen und Eingaenge zaehlen ab 1.
 */
public class FishFace extends JavaFish {
   // --- Attribute ----------------------------------------------------
   private int iHandle;
   /**
    * Bleibt true, sobald ESC kam, fuer alle Threads dieser Instanz.
    */
   private volatile boolean fertig = false;

   // --- Methoden -----------------------------------------------------
   public static String Version() {
      return "1.0";
   }

   public void openInterface(int ifTyp, int serialNr) {
      openInterface(ifTyp, serialNr, Distance.UltraSonic);
   }

   public void openInterface(int ifTyp, int serialNr, int distanceMode) {
      iHandle = jrOpenInterfaceUSB(ifTyp, serialNr);
      if (iHandle == FEHLER)
         throw new FishFaceException("openInterface : kein Robo Interface gefunden (Typ " + ifTyp + ", SerialNr " + serialNr + ")");
      jrSetDistanceMode(iHandle, distanceMode);
   }

   public void closeInterface() {
      jrCloseInterface(iHandle);
   }

   /**
    * Dir.Left, Right oder Off mit voller Geschwindigkeit, bis der Motor wieder geschaltet wird.
    */
   public void setMotor(int motor, int dir) {
      setMotor(motor, dir, 7, 0);
   }

   /**
    * Lauf ueber impulses Impulse; er endet bei 0 oder, nach links, am Endtaster.
    */
   public void setMotor(int motor, int dir, int speed, int impulses) {
      jrSetMotor(iHandle, motor, dir, speed, impulses);
   }

   public void setMotors(int status) {
      jrSetMotors(iHandle, status);
   }

   public void setLamp(int lamp, int value) {
      jrSetLamp(iHandle, lamp, value);
   }

   public boolean getInput(int input) {
      return jrGetInput(iHandle, input) != 0;
   }

   public void waitForInput(int input) {
      waitForInput(input, true);
   }

   public void waitForInput(int input, boolean state) {
      while (getInput(input) != state && !finish()) pause(10);
   }

   public int getCounter(int counter) {
      return jrGetCounter(iHandle, counter);
   }

   public void setCounter(int counter, int value) {
      jrSetCounter(iHandle, counter, value);
   }

   public int getAnalog(int input) {
      return jrGetAnalog(iHandle, input);
   }

   public int getDistance(int input) {
      return jrGetDistance(iHandle, input);
   }

   /**
    * Wartet, bis alle genannten Motoren stehen (Wait.End), hoechstens time ms, wenn time > 0
    * (Wait.Time), oder bis ESC (Wait.ESC).
    */
   public int waitForMotors(int time, int... motors) {
      long ende = System.currentTimeMillis() + time;
      while (true) {
         if (finish()) return Wait.ESC;
         boolean laeuft = false;
         for (int m : motors) if (jrIsMotorRunning(iHandle, m) != 0) laeuft = true;
         if (!laeuft) return Wait.End;
         if (time > 0 && System.currentTimeMillis() >= ende) return Wait.Time;
         pause(10);
      }
   }

   public void pause(int ms) {
      try {
         Thread.sleep(ms);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
      }
   }

   public boolean finish() {
      if (escape() != 0) fertig = true;
      return fertig;
   }

   public DeviceData getActDevice() {
      DeviceData dd = new DeviceData();
      dd.Name = jrGetDeviceName(iHandle);
      dd.Type = jrGetDeviceType(iHandle);
      dd.SerialNr = jrGetSerialNr(iHandle);
      dd.Firmware = jrGetFirmware(iHandle);
      return dd;
   }

   /**
    * Die Kenndaten des geoeffneten Interface.
    */
   public static class DeviceData {
      public String Name;
      public int Type;
      public int SerialNr;
      public String Firmware;
   }
}
