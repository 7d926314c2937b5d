import soldadex.robo.Dir;
import soldadex.robo.FishFace;

/**
 * Der Robot-Arm mit drei Achsen (M1 Saeule, M2 Arm horizontal, M3 Arm vertikal) und Greifer (M4).
 * Positionen in Impulsen ab der Home-Position.
 */
public class RobIR2
{
    private FishFace ft = new FishFace();
    private int[] actPos = new int[3];
    private boolean gripZu = false;

    public void start()
    {
        ft.openInterface(0, 0);
    }

    /**
     * Alle vier Motoren nach links bis zum Endtaster, danach ist jede Position 0.
     */
    public void moveHome()
    {
        for (int m = 1; m <= 4; m++) ft.setMotor(m, Dir.Left, 7, 9999);
        ft.waitForMotors(0, 1, 2, 3, 4);
        actPos = new int[3];
        gripZu = false;
    }

    /**
     * Die drei Achsen fahren zugleich um die Differenz zu pos[0] - pos[2].
     */
    public void moveTo(int[] pos)
    {
        for (int j = 0; j < 3; j++) {
            if (pos[j] < actPos[j])
                ft.setMotor(j + 1, Dir.Left, 7, actPos[j] - pos[j]);
            else if (pos[j] > actPos[j])
                ft.setMotor(j + 1, Dir.Right, 7, pos[j] - actPos[j]);
        }
        ft.waitForMotors(0, 1, 2, 3);
        for (int j = 0; j < 3; j++) actPos[j] = pos[j];
    }

    /**
     * 0 oeffnet bis zum Endtaster, sonst schliesst der Greifer um 26 Impulse, wenn er offen ist.
     */
    public void gripper(int g)
    {
        if (g == 0) {
            ft.setMotor(4, Dir.Left, 7, 9999);
            gripZu = false;
        } else if (!gripZu) {
            ft.setMotor(4, Dir.Right, 7, 26);
            gripZu = true;
        }
        ft.waitForMotors(0, 4);
    }

    public void ende()
    {
        ft.closeInterface();
    }
}
