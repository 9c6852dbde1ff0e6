/*
 * Starts the app the way a launcher would and prints every text on its first screen, depth first.
 */
package com.lordavia.netspeed.netspeedmeasure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, as a launcher does it: starts the manifest's launcher activity, prints its screen's texts. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Looks up the package's MAIN/LAUNCHER activity from the manifest and takes the first
        // match, so no class name is hard-coded.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        // setup runs create, start and resume, so the printed texts are those of the resumed
        // screen's window.
        print(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        // Buttons and other TextView subclasses print too; a view that is not a group ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
