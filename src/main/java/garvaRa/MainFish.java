/*
 * Runs the same lamp sequence from one main method. It opens the interface and quits with a
 * message if the handle equals one fixed value. Otherwise it waits for I1, lights O1 to O4 in turn
 * each round until I1 or escape reports nonzero, and closes the interface.
 */
package garvaRa;

import soldadex.robo.Dir;
import soldadex.robo.JavaFish;
import soldadex.robo.Out;

public class MainFish {
   // --- Methoden ----------------------------------------------------

   //-------------------------------------------------Main
   public static void main(String[] args)  {
      JavaFish ft = new JavaFish();
      int iHandle = ft.jrOpenInterfaceUSB(0, 0);
      // Only this one value counts as a failed open.
      if (iHandle==-536870911) {
         System.out.println("OpenInterfaceProblem : ENDE");
         return;
      }

   // Action
      System.out.println("Action : I1 dr\u00fccken");
      while (ft.jrGetInput(iHandle, 1)==0) Thread.yield();
      System.out.println("Ende   : ESC-Taste oder I1");
      int Runde = 0;
      do {
         try {
            System.out.println("Runde  : "+ ++Runde);
            ft.jrSetLamp(iHandle, Out.O1, Dir.On);
            Thread.sleep(333);
            ft.jrSetLamp(iHandle, Out.O2, Dir.On);
            Thread.sleep(333);
            ft.jrSetLamp(iHandle, Out.O3, Dir.On);
            Thread.sleep(333);
            ft.jrSetLamp(iHandle, Out.O4, Dir.On);
            Thread.sleep(666);
            ft.jrSetMotors(iHandle, 0);
            Thread.sleep(333);
         } catch(InterruptedException e) {
         }
      }
      while (ft.jrGetInput(iHandle, 1)==0 && JavaFish.escape()==0);
      ft.jrCloseInterface(iHandle);
      System.out.println("--- FINITO ---");
   }

}
