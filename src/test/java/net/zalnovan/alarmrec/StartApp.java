/*
 * Runs the app's start-up path inside Robolectric and prints the texts each screen ends up
 * showing. start calls launch twice and writes the isFirstVisit flag between the calls, so the
 * second run takes the returning-user branch. launch builds Splash from the launcher intent,
 * advances the main looper, then builds whichever activity Splash asked for and prints it along
 * with any dialog still showing. print turns a view tree into text through collect, which walks
 * the tree depth-first.
 */
package net.zalnovan.alarmrec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host (README's start command, not one of the tests): launches Splash from
 * the launcher intent as Android does, lets its delay pass and prints the screen that opens with
 * its visible texts, once as a fresh install and once for a returning user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("=== Fresh install");
        launch();
        // A returning user has finished onboarding, which stored this flag
        Context context = RuntimeEnvironment.getApplication();
        // The file name is the package's default preferences file, and commit writes
        // synchronously, so the flag is stored before the second launch reads it.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstVisit", false).commit();
        System.out.println("=== Returning user");
        launch();
    }

    private static void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        print("Splash", splash.getWindow().getDecorView());
        // Splash must ask for its next screen within this one second of looper time; otherwise
        // next is null and building the screen fails.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric does not start the requested activity by itself, so the screen is built here
        // from the intent's component class with that same intent, which keeps its extras.
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        ShadowLooper.idleMainLooper();
        print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("Dialog over it", dialog.getWindow().getDecorView());
            // Dismissing it stops the next launch from finding this dialog again as the latest one
            // still showing and printing it a second time.
            dialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(screen + " shows:" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and pages scrolled off screen show nothing
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Text wins: a TextView with empty text falls through to its content description, which is
        // printed in brackets. Newlines become spaces so each view stays on one output line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view.getContentDescription() != null) {
            texts.append("\n  [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
