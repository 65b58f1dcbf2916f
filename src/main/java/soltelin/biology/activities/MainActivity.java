/*
 * Sets up the main screen. It applies the theme stored through UserPrefs, fills a tabbed ViewPager
 * with four fragments, counts the launch in shared preferences and reports that count to Firebase
 * Analytics. On a first run it shows a welcome dialog handled by WelcomeDialogClickListener. Once
 * the stored flag reads "yes", it shows a RateDialog instead. It then replaces the on-device quiz
 * database file with the copy bundled in the assets and builds a Room database over that file. The
 * theme menu item opens a two-button dialog, and showRestartThemeDialog offers a restart through
 * RestartOrExitClickListener.
 */
package soltelin.biology.activities;

import app.quiz.BackPressCallback;
import app.quiz.ContentCommitListener;
import app.quiz.DismissClickListener;
import app.quiz.RestartOrExitClickListener;
import app.quiz.ThemeClickListener;
import app.quiz.WelcomeDialogClickListener;

import settings.UserPrefs;

import adapters.SectionsPagerAdapter;

import soltelin.biology.R;
import soltelin.biology.database.QuizDB;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import rating.ProducitveCheckbox;
import rating.RateDialog;

import lambda.ViewHolder;

import screens.AboutFragment;
import screens.HomeFragment;
import screens.QuestionsFragment;
import screens.TopicsFragment;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class MainActivity extends AppCompatActivity {

    /**
     * Fallback for a launch_count that was never stored, so the first launch counts from 0 to 1.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate after setContentView, so it is null before the layout exists.
     */
    public ViewPager viewPager;
    /**
     * Created first in onCreate; its theme name, sharedPref and firebaseAnalytics are read later
     * in this class.
     */
    public UserPrefs userPrefs;

    /**
     * Applies the saved theme, sets up the tabs, shows the welcome or rating dialog
     * and copies the bundled quiz database.
     *
     * @param savedInstanceState a reference to a bundle object
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UserPrefs must exist before the theme lookup, since the stored theme name comes from it.
        userPrefs = new UserPrefs(this);
        String mTheme = userPrefs.getThemeName();

        // This is a case-sensitive match against the light theme string, so any other stored
        // value, including null, selects DarkTheme. setTheme has to run before setContentView so
        // the inflated views take the chosen style.
        if (StringsKt.equals(mTheme, getString(R.string.theme_light), false)) {
            setTheme(R.style.AppTheme);
        } else  {
            setTheme(R.style.DarkTheme);
        }

        setContentView(R.layout.activity_main);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        TextView mTitle = mToolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.app_name));
        mTitle.setTextColor(ContextCompat.getColor(this , R.color.white));

        ActionBar actionBar = getSupportActionBar();
        // The custom toolbar_title view shows the title, so the action bar's own title is hidden
        // to avoid showing it twice.
        actionBar.setDisplayShowTitleEnabled(false);

        // initialise the view pager
        ArrayList fragments = new ArrayList<>();
        // The four fragments are handed to SectionsPagerAdapter in this order.
        fragments.add(new TopicsFragment());
        fragments.add(new QuestionsFragment());
        fragments.add(new HomeFragment());
        fragments.add(new AboutFragment());

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(this, fragments, supportFragmentManager);

        viewPager = findViewById(R.id.view_pager);

        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Links the tabs to the pager so that tab taps and swipes stay in step, with tab labels
        // taken from the adapter.
        tabLayout.setupWithViewPager(viewPager);

        // increase launch counter
        UserPrefs userPrefs = this.userPrefs;

        // Read, increment, write: a missing key counts as DEFAULT_VALUE, so the first launch
        // stores 1 and the fifth stores 5.
        SharedPreferences.Editor edit = ((SharedPreferences) userPrefs.sharedPref).edit();
        edit.putInt("launch_count", ((SharedPreferences) userPrefs.sharedPref).getInt("launch_count", DEFAULT_VALUE) + 1);
        // commit writes synchronously, so the read just below already sees the incremented count.
        edit.commit();

        // report the launch count to analytics
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) userPrefs.firebaseAnalytics;
        String launchCount = String.valueOf(((SharedPreferences) userPrefs.sharedPref).getInt("launch_count", DEFAULT_VALUE));
        // Analytics user properties are strings, hence String.valueOf on the stored int.
        firebaseAnalytics.setUserProperty("LAUNCH_COUNT", launchCount);

        UserPrefs userPrefs2 = this.userPrefs;

        String mWelcomeShownStatus;
        // A missing flag defaults to "no", so any value other than exactly "yes" shows the welcome
        // dialog.
        mWelcomeShownStatus = ((SharedPreferences) userPrefs2.sharedPref).getString("welcome_dialog_shown", "no");

        if (!mWelcomeShownStatus.equals("yes")) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.check_box_dialog);
            // The dialog is not cancellable, so back or an outside tap cannot close it, leaving
            // the accept button as the way to respond.
            dialog.setCancelable(false);
            Button acceptButton = (Button) dialog.findViewById(R.id.intro_accept);
            // The checkbox is wrapped in a ViewHolder so WelcomeDialogClickListener receives it
            // together with the activity and the dialog.
            ViewHolder checkBox = new ViewHolder();
            checkBox.view = dialog.findViewById(R.id.checkbox);
            TextView titleText = (TextView) dialog.findViewById(R.id.intro_tile);
            TextView desText = (TextView) dialog.findViewById(R.id.intro_info);

            titleText.setText(getString(R.string.intro_title));

            desText.setText(getString(R.string.intro_info));

            acceptButton.setOnClickListener(new WelcomeDialogClickListener(checkBox, this, dialog));
            dialog.show();

        } else {

            // Reached only once the welcome flag is "yes", so a first run never shows the rating
            // dialog next to the welcome one.
            ProducitveCheckbox rateBuilder = new ProducitveCheckbox(this);

            rateBuilder.minCount = 5;
            rateBuilder.colorRes = R.color.colorAccent;
            rateBuilder.appLink = getString(R.string.app_link);
            rateBuilder.listener = new ContentCommitListener(this);
            // RateDialog is built from the configured builder, so its fields must be set before
            // this constructor.
            RateDialog rateDialog = new RateDialog(this, rateBuilder);
            rateDialog.show();
        }

        String dbName = getString(R.string.quiz_db);
        File dbFile = getDatabasePath(dbName);

        // Any existing copy is deleted, so each onCreate rebuilds the database from the asset and
        // earlier on-device contents are replaced.
        if (dbFile.exists()) {
            dbFile.delete();
        }

        File databasesDir = dbFile.getParentFile();
        // On a fresh install the databases directory may not exist yet, and FileOutputStream would
        // then fail with FileNotFoundException.
        databasesDir.mkdirs();

        AssetManager assetManager = getAssets();

        // Both streams are resources of the try, so they are closed even when a read or write fails.
        try (
            /*
                Open the database that is stored in the assets folder as an InputStream
                This is your pre-built database that has been copied to your assets folder.
                - this is not the database that is on your phone at this point.  It is still in
                the assets folder
            */
            InputStream inputStream = assetManager.open("databases/" + dbName);

            // Open the database on the users phone as an OutputStream.
            // It is now empty but has the correct name and path so that
            // you can now take your database in your assets folder and copy it
            // into the database on the User's phone
            FileOutputStream dbOutput = new FileOutputStream(dbFile);
        ) {

            // Create a byte buffer
            byte[] localBuff = new byte[1024];

            // copy this into the database on the phone
            int length;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the length bytes just read, because a chunk can be shorter than 1024.
            while ((length = inputStream.read(localBuff)) > 0) {
                dbOutput.write(localBuff, 0, length);
                // Logs once per chunk, so a 10,240-byte asset read in full 1024-byte chunks logs
                // ten times.
                Log.d("Copy Database Class", "copying database...");
            }

            // flush and close off the streams
            dbOutput.flush();
            dbOutput.close();
            inputStream.close();
            Log.d("Copy Database Class", "database copy complete");
        } catch (IOException e) {
            // An IOException, such as a missing asset, is rethrown unchecked and aborts onCreate.
            throw sneakyThrow(e);
        }

        // Built only after the copy finishes, so it refers to the freshly written file; the
        // returned instance is not stored.
        RoomDatabase.Builder<QuizDB> dbBuilder = Room.databaseBuilder(this, QuizDB.class, dbName);
        dbBuilder.addMigrations(QuizDB.MIGRATION);
        dbBuilder.build();

        // Registered with this activity as lifecycle owner, so the dispatcher uses it only while
        // the activity is started and drops it on destroy.
        BackPressCallback backPressCallback = new BackPressCallback(this, 0);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only action_theme is handled, and every item, handled or not, still reaches super, whose
        // result is returned.
        switch (item.getItemId()) {
            case R.id.action_theme:
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.two_button_dialog);
                // Cancelable, so back or an outside tap simply closes it without either theme
                // button being pressed.
                dialog.setCancelable(true);

                TextView tv1 = (TextView) dialog.findViewById(R.id.tv_2btn_dlg_1);
                TextView tv2 = (TextView) dialog.findViewById(R.id.tv_2btn_dlg_2);
                Button button_left = (Button) dialog.findViewById(R.id.btn_2btndlg_ok);
                Button button_right = (Button) dialog.findViewById(R.id.btn_2btndlg_cancel);
                tv1.setText("Set theme");
                tv2.setText("Select theme to use");
                button_left.setText("Dark");
                button_right.setText("Light");
                // The left button reads Dark and passes 0, and the right reads Light and passes 1;
                // both listeners also receive the dialog.
                button_left.setOnClickListener(new ThemeClickListener(this, dialog, 0));
                button_right.setOnClickListener(new ThemeClickListener(this, dialog, 1));
                dialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showRestartThemeDialog(){

        UserPrefs userPrefs = this.userPrefs;

        String theme = userPrefs.getThemeName();
        AlertDialog.Builder builder;
        // A stored dark theme gets the default dialog style; any other value gets DarkDialogTheme.
        if(StringsKt.equals(theme, getString(R.string.theme_dark), false)) {
            builder = new AlertDialog.Builder(this);
        } else {
            builder = new AlertDialog.Builder(this, R.style.DarkDialogTheme);
        }

        builder.setMessage("You need to close and re-open the app to apply the selected theme.");
        builder.setTitle("Restart to Apply Theme");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(true);
        // Restart goes to RestartOrExitClickListener with mode 0, and Cancel goes to
        // DismissClickListener with mode 0.
        builder.setPositiveButton("Restart", new RestartOrExitClickListener(this, 0));
        builder.setNegativeButton("Cancel", new DismissClickListener(0));
        builder.create().show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates main_menu into the options menu; selections then arrive in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast to T is not checked at runtime, so any Throwable is thrown as
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
