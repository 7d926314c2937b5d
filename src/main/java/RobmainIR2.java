/**
 * Starts the shared RobIR2 instance, sends it home, then for each row of a fixed position table
 * calls moveTo with the whole row and gripper with its fourth value, and finally calls ende.
 */
public class RobmainIR2
{
    static RobIR2 rob = new RobIR2();

    public static void main(String[] args)
    {
        System.out.println("Robot gestartet");
        rob.start();
         
        RobListe( new int[][] {
                { 112, 21, 33, 1 },  // angle 0 (stem), radius (arm), height (arm), gripping (1=hold 0=open)
                { 22, 42, 22, 0},
                {112, 11, 21, 1}
        } );
                    
        rob.ende();
        System.out.println("--- Das war's ---");
    }
    
    private static void RobListe(int[][] posListe)
    {
       rob.moveHome();
       for (int[] pos : posListe) {
           rob.moveTo(pos);
           rob.gripper(pos[3]);
       }
    }
}
