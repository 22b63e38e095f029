/*
 * Robolectric tests for MainActivity. Each test starts from a fresh activity, and results are read
 * back from the log: sent() lists the Unity lines, written as object.method(message), and the
 * HuaWei tag records lifecycle calls. The SIM carrier is set on the shadow TelephonyManager, and
 * waits are run by advancing the paused main looper's clock rather than by sleeping.
 */
package com.melrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.JiFei.ServiceControler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // These switches are static, so a value set by one test would otherwise carry over into
        // the next.
        ServiceControler.d1 = ServiceControler.g1 = ServiceControler.h1 = ServiceControler.c1 = 0;
        // A last-payment time of 0 lies far in the past, beyond any wait.
        MainActivity.prelongTim = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void sim(String operator) {
        // The operator string (MCC+MNC) decides the carrier type; for example, 46000 gives 1.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(operator);
    }

    /** What the game heard through UnityPlayer.UnitySendMessage. */
    private static List<String> sent() {
        return logs("Unity");
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs what was posted for that span, so a delayed
        // reply arrives without real waiting; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashOpensMainActivityWhichReachesHuaWeiOnResumeAndPause() throws InterruptedException {
        Welcome welcome = Start.splash();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Drops the HuaWei lines from the activity built in setUp, so only the second
        // MainActivity's calls are compared.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class, next).setup().pause();
        assertEquals(List.of("init activity", "onResume", "onPause"), logs("HuaWei"));
    }

    @Test
    public void settingsQueries() {
        assertEquals(7, activity.GetRunType());
        assertEquals(0, activity.GetMoreGame());
        assertEquals(0, activity.GetShowNextMoto());
        ServiceControler.d1 = 4;
        assertEquals(4, activity.GetPopupOrder());
        // A g1 of 0 or 2 comes back as it is, but 5 comes back as 1, and g1 itself is rewritten to
        // 1.
        assertEquals(0, activity.GetOneClickBuy());
        ServiceControler.g1 = 2;
        assertEquals(2, activity.GetOneClickBuy());
        ServiceControler.g1 = 5;
        assertEquals(1, activity.GetOneClickBuy());
        assertEquals(1, ServiceControler.g1);
    }

    @Test
    public void companyDescIsTheAssetText() {
        assertEquals("A small game studio that makes and publishes casual mobile games.\n", activity.GetCompanyDesc());
    }

    @Test
    public void phoneTypeFollowsTheSimCarrier() {
        String[] operators = {"46000", "46001", "46003", "310260", ""};
        int[] types = {1, 2, 3, 0, 0};
        for (int i = 0; i < operators.length; i++) {
            sim(operators[i]);
            // The operator is the failure message, so a failing case names its carrier code;
            // 310260 lies outside China's 460 codes and the empty string means no SIM, and both
            // give 0.
            assertEquals(operators[i], types[i], activity.GetPhoneType());
        }
    }

    @Test
    public void orderPadsThePayCodeAndTheGameHearsUnpaid() {
        activity.Order(5);
        // The pay code is the order number padded to three digits: 5 becomes 005 and 42 becomes
        // 042.
        assertEquals("005", MainActivity.payCode);
        activity.Order(42);
        assertEquals("042", MainActivity.payCode);
        // Each order reaches the game as OrderBack with 0, meaning unpaid, ahead of the order
        // number.
        assertEquals(List.of("SdkObj.OrderBack(0,5)", "SdkObj.OrderBack(0,42)"), sent());
    }

    @Test
    public void orderGoesStraightToPayOrWaitsOutTheInterval() {
        // 10 s since the last payment: within both intervals, so only toPay() waits.
        MainActivity.prelongTim = System.currentTimeMillis() - 10000;
        sim("46000");
        ServiceControler.g1 = ServiceControler.h1 = 1;
        // With g1 and h1 both 1, an order on China Mobile skips the wait.
        activity.Order(1);
        sim("46001");
        ServiceControler.g1 = ServiceControler.h1 = 0;
        ServiceControler.c1 = 1;
        // On China Unicom with c1 at 1, the order also goes straight through, as it does with no
        // SIM while c1 is still 1.
        activity.Order(2);
        sim("");
        activity.Order(3);
        assertEquals(List.of("SdkObj.OrderBack(0,1)", "SdkObj.OrderBack(0,2)", "SdkObj.OrderBack(0,3)"), sent());

        sim("46000");
        ServiceControler.c1 = 0;
        // With all switches now 0 on China Mobile, this order shows a progress dialog and waits.
        activity.Order(4);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // 10 s of the 19 s China Mobile wait have passed, so the reply is due about 9 s later: not
        // yet after 8 s, but there after 9.5 s, when the dialog has closed.
        idle(8000);
        assertEquals(3, sent().size());
        idle(1500);
        assertEquals("SdkObj.OrderBack(0,4)", sent().get(3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toPayWaits19SecondsOnChinaMobileAnd18Otherwise() {
        sim("46001");
        // 18.5 s have passed, more than the 18 s wait off China Mobile, so the reply is immediate.
        MainActivity.prelongTim = System.currentTimeMillis() - 18500;
        activity.Order(7);
        assertEquals(List.of("SdkObj.OrderBack(0,7)"), sent());
        sim("46000");
        MainActivity.prelongTim = System.currentTimeMillis() - 18500;
        activity.Order(8);
        assertEquals(1, sent().size());
        // Half a second of the 19 s remains, so one second of idling delivers the reply.
        idle(1000);
        assertEquals("SdkObj.OrderBack(0,8)", sent().get(1));
    }

    @Test
    public void exitGameAsksAndOnlyYesTellsTheGame() {
        // ExitGame returns 1 at once and leaves the answer to the dialog.
        assertEquals(1, activity.ExitGame());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(sent().isEmpty());

        activity.ExitGame();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Only the positive button sends OnExitGame, with an empty message.
        assertEquals(List.of("SdkObj.OnExitGame()"), sent());
    }
}
