/*
 * Waits until input I1 reads nonzero on an interface opened through JavaFish, then repeats rounds
 * that switch lamps O1 to O4 on one after another. The rounds stop when I1 or escape reports
 * nonzero after a round, and then the interface is closed. Action stores the handle in iHandle
 * before it calls Blinken, which reads it.
 */
package galvaLin;

import soldadex.robo.Dir;
import soldadex.robo.JavaFish;
import soldadex.robo.Out;

public class MainFish   {
   // --- Attribute ---------------------------------------------------
   JavaFish ft = new JavaFish();
   int iHandle; // Fish-Identifikation

   public static void main(String[] args) {
      MainFish mf = new MainFish();
      System.out.println("GalvaLin  : gestartet");
      mf.Action();
      System.out.println("GalvaLin  : beendet");
   }

   private void Action() {
      iHandle = ft.jrOpenInterfaceUSB(0, 0);
      int Runde = 0;
      System.out.println("Action : I1 dr\u00fccken");
      while (ft.jrGetInput(iHandle, 1)==0) Thread.yield();
      System.out.println("Ende   : ESC-Taste oder I1");
      do {
         System.out.println("Runde  : "+ ++Runde);
         // With Dauer 333 a round takes 333+333+333+666+333 = 1998 ms, so I1 and escape are
         // checked about every two seconds.
         Blinken(333);
      }
      while (ft.jrGetInput(iHandle, 1)==0 && JavaFish.escape()==0);
      ft.jrCloseInterface(iHandle);
   }

   /**
    * laesst die vier Lampen nacheinander aufleuchten
    * 
    * @param Dauer Zeitintervall in ms
    */
   private void Blinken(int Dauer) {
      try {
         ft.jrSetLamp(iHandle, Out.O1, Dir.On);
         Thread.sleep(Dauer);
         ft.jrSetLamp(iHandle, Out.O2, Dir.On);
         Thread.sleep(Dauer);
         ft.jrSetLamp(iHandle, Out.O3, Dir.On);
         Thread.sleep(Dauer);
         ft.jrSetLamp(iHandle, Out.O4, Dir.On);
         Thread.sleep(Dauer*2);
         ft.jrSetMotors(iHandle, 0);
         Thread.sleep(Dauer);
      }
      catch(InterruptedException e) {}
   }

}
