package soldadex.robo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stand-in fuer den nativen Treiber des Robo Interface: simuliert ein einziges Interface am
 * USB-Port, das sich alle Instanzen teilen (Handle 0). Die Ausgaenge O1-O8 zeigt es bei jeder
 * Aenderung als eine Zeile auf Standard-Fehler. Eingaenge, Analog- und Distanzwerte und die
 * ESC-Taste liest es zeilenweise von Standard-Eingabe: "I3 1" drueckt I3, "I3 0" loest ihn,
 * "A1 512" setzt Analog-Eingang 1, "D1 40" Distanz-Eingang 1, eine Zeile mit dem ESC-Zeichen
 * ist die ESC-Taste. Mit -Drobo.interface=none ist kein Interface angeschlossen.
 */
public class JavaFish {
   // --- Konstanten ---------------------------------------------------
   static final int FEHLER   = -536870911;   // kein Interface gefunden
   static final int TYP      = 1;            // Typ-Kennung des simulierten Interface
   static final int SERIENNR = 4711;

   // --- Zustand des Interface ----------------------------------------
   private static final int[] ausgang = new int[8];      // Pegel O1-O8 (0-7)
   private static final int[] eingang = new int[8];      // I1-I8 (1 = gedrueckt)
   private static final int[] zaehler = new int[8];      // Zaehler 1-8
   private static final int[] analog  = new int[2];
   private static final int[] distanz = new int[2];
   private static final boolean[] gezaehlt = new boolean[4];   // M1-M4 in einem Lauf mit Impulsen
   private static int distanzModus = Distance.Off;
   private static boolean esc = false;
   private static String angezeigt = "Robo Interface O1-O8: 0 0 0 0 0 0 0 0";

   static {
      // Daemon-Threads: Kommandos von Standard-Eingabe und das Impulsrad der Motoren
      for (Runnable r : new Runnable[] {JavaFish::lesen, JavaFish::takten}) {
         Thread t = new Thread(r);
         t.setDaemon(true);
         t.start();
      }
   }

   // --- Methoden -----------------------------------------------------
   public static synchronized int jrOpenInterfaceUSB(int ifTyp, int serialNr) {
      if ("none".equals(System.getProperty("robo.interface")) || (serialNr != 0 && serialNr != SERIENNR))
         return FEHLER;
      return 0;
   }

   public static synchronized int jrCloseInterface(int handle) {
      System.err.println("Robo Interface: Verbindung beendet");
      return 0;
   }

   public static synchronized int jrGetInput(int handle, int input) {
      return eingang[input - 1];
   }

   public static synchronized int jrSetLamp(int handle, int lamp, int value) {
      ausgang[lamp - 1] = value != 0 ? 7 : 0;
      return anzeigen();
   }

   /**
    * Zwei Bits je Motor ab M1: 1 links, 2 rechts; jeder Motor laeuft danach ohne Impulszahl.
    */
   public static synchronized int jrSetMotors(int handle, int status) {
      for (int m = 1; m <= 4; m++) motor(m, (status >> (2 * m - 2)) & 3, 7, 0);
      return anzeigen();
   }

   /**
    * Motor m links (Dir.Left an O2m-1) oder rechts (Dir.Right an O2m) mit speed 1-7; impulses > 0
    * laedt Zaehler 2m fuer einen gezaehlten Lauf.
    */
   public static synchronized int jrSetMotor(int handle, int motor, int dir, int speed, int impulses) {
      motor(motor, dir, speed, impulses);
      return anzeigen();
   }

   public static synchronized int jrIsMotorRunning(int handle, int motor) {
      return ausgang[2 * motor - 2] + ausgang[2 * motor - 1] > 0 ? 1 : 0;
   }

   public static synchronized int jrGetCounter(int handle, int counter) {
      return zaehler[counter - 1];
   }

   public static synchronized int jrSetCounter(int handle, int counter, int value) {
      zaehler[counter - 1] = value;
      return 0;
   }

   public static synchronized int jrGetAnalog(int handle, int input) {
      return analog[input - 1];
   }

   public static synchronized int jrSetDistanceMode(int handle, int mode) {
      distanzModus = mode;
      return 0;
   }

   public static synchronized int jrGetDistance(int handle, int input) {
      return distanzModus == Distance.Off ? 0 : distanz[input - 1];
   }

   public static String jrGetDeviceName(int handle) {
      return "Robo Interface";
   }

   public static int jrGetDeviceType(int handle) {
      return TYP;
   }

   public static int jrGetSerialNr(int handle) {
      return SERIENNR;
   }

   public static String jrGetFirmware(int handle) {
      return "1.0";
   }

   /**
    * 1, wenn seit dem letzten Aufruf ESC kam, sonst 0.
    */
   public static synchronized int escape() {
      int e = esc ? 1 : 0;
      esc = false;
      return e;
   }

   /**
    * Nimmt ein Kommando wie von Standard-Eingabe; andere Zeilen werden nicht beachtet.
    */
   public static synchronized void befehl(String zeile) {
      if (zeile.indexOf('\u001b') >= 0) {
         esc = true;
         return;
      }
      String[] teil = zeile.trim().split("\\s+");
      try {
         int n = Integer.parseInt(teil[0].substring(1)) - 1, wert = Integer.parseInt(teil[1]);
         switch (teil[0].charAt(0)) {
            case 'I':
               if (wert != 0 && eingang[n] == 0) zaehler[n]++;   // steigende Flanke
               eingang[n] = wert != 0 ? 1 : 0;
               break;
            case 'A': analog[n] = wert; break;
            case 'D': distanz[n] = wert; break;
         }
      } catch (RuntimeException e) {
      }
   }

   private static void motor(int m, int dir, int speed, int impulses) {
      ausgang[2 * m - 2] = (dir & Dir.Left) != 0 ? speed : 0;
      ausgang[2 * m - 1] = (dir & Dir.Right) != 0 ? speed : 0;
      gezaehlt[m - 1] = impulses > 0 && dir != Dir.Off;
      if (gezaehlt[m - 1]) zaehler[2 * m - 1] = impulses;
   }

   private static int anzeigen() {
      StringBuilder s = new StringBuilder("Robo Interface O1-O8:");
      for (int a : ausgang) s.append(' ').append(a);
      if (!s.toString().equals(angezeigt)) System.err.println(angezeigt = s.toString());
      return 0;
   }

   private static void lesen() {
      BufferedReader ein = new BufferedReader(new InputStreamReader(System.in));
      try {
         for (String zeile; (zeile = ein.readLine()) != null; ) befehl(zeile);
      } catch (IOException e) {
      }
   }

   /**
    * Impulsrad: alle 10 ms zaehlt jeder gezaehlte Lauf seinen Zaehler um 5 je Tempostufe herab;
    * bei 0, oder links am Endtaster I2m-1, haelt der Motor.
    */
   private static void takten() {
      while (true) {
         synchronized (JavaFish.class) {
            for (int m = 1; m <= 4; m++) {
               int links = ausgang[2 * m - 2], tempo = Math.max(links, ausgang[2 * m - 1]);
               if (!gezaehlt[m - 1] || tempo == 0) continue;
               if (links == 0 || eingang[2 * m - 2] == 0)
                  zaehler[2 * m - 1] = Math.max(0, zaehler[2 * m - 1] - 5 * tempo);
               if (zaehler[2 * m - 1] == 0 || (links > 0 && eingang[2 * m - 2] != 0))
                  motor(m, Dir.Off, 0, 0);
            }
            anzeigen();
         }
         try {
            Thread.sleep(10);
         } catch (InterruptedException e) {
            return;
         }
      }
   }
}
