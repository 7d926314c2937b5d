/*
 * Checks that waitForMotors gives Wait.Time when a motor outlasts the limit, and Wait.ESC once ESC
 * came, even with every motor stopped, because finish keeps fertig set.
 */
package soldadex.robo;

import static org.junit.Assert.*;

import org.junit.Test;

public class FishFaceTest
{
    @Test
    public void waitForMotorsEndetNachZeitUndBeiEsc()
    {
        FishFace ft = new FishFace();
        ft.openInterface(0, 0);
        ft.setMotor(1, Dir.Left);
        // M1 runs without an impulse count, so it never stops by itself and the 50 ms limit ends
        // the wait.
        assertEquals(Wait.Time, ft.waitForMotors(50, 1));
        JavaFish.befehl("\u001b");
        assertEquals(Wait.ESC, ft.waitForMotors(0, 1));
        // finish bleibt true, auch wenn escape() schon abgefragt ist
        assertTrue(ft.finish());
        ft.setMotors(0);
        assertEquals(Wait.ESC, ft.waitForMotors(0, 1));
    }
}
