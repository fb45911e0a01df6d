/*
 * Lists the installed apps from InstalledApps as selectable cards and, from the send menu item,
 * posts app data to a web endpoint. onActivityCreated builds one IconRequestCard per app plus a
 * matching IconInfo in selectedItems, and the cards' listeners flip that IconInfo's selected flag
 * by index. The send item starts a SendIconsTask, and sendIconsInBackground runs sendIconRequests
 * on a new thread. sendIconRequests queries the PackageManager for launcher activities and posts
 * one form per activity. Static helpers delete a file tree and zip a folder.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import it.gmariotti.cardslib.library.view.CardListView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.icons.core.IconLoadTask;
import theme.drumdestroyer.slender.launcher.util.IconInfo;
import theme.drumdestroyer.slender.launcher.util.InstalledApps;

public final class IconRequestFragment extends Fragment{

    private static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Computed once, when the class is first loaded, by joining the external storage root with
     * three folder names from ThemeApp's string resources.
     */
    public static final String iconRequestFolderPath = externalStorageRoot + "/" + ThemeApp.getAppContext().getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.getAppContext().getResources().getString(R.string.theme_external_storage_folder)+"/"+ThemeApp.getAppContext().getResources().getString(R.string.iconrequest_external_storage_folder);
    /**
     * The same path as iconRequestFolderPath with a trailing files folder.
     */
    static final String filesFolderPath = externalStorageRoot + "/" + ThemeApp.getAppContext().getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.getAppContext().getResources().getString(R.string.theme_external_storage_folder)+"/"+ThemeApp.getAppContext().getResources().getString(R.string.iconrequest_external_storage_folder)+"/files";

    /**
     * The host activity seen as an IconRequestCallback; set in onAttach and cleared in onDetach.
     */
    IconRequestCallback callbacks;
    /**
     * The host as of the last attach, kept after a detach: the send can still be running when the
     * screen is left.
     */
    Activity activity;
    it.gmariotti.cardslib.library.a.h cardAdapter;

    /**
     * Replaced with the InstalledApps list on each onActivityCreated.
     */
    ArrayList iconInfos = new ArrayList();
    /**
     * Holds the last IconInfo copy built in onActivityCreated.
     */
    IconInfo currentItem;
    CardListView cardListView;

    /**
     * Finished in onDetach when one is open.
     */
    ActionMode actionMode;
    /**
     * One IconInfo copy per card, at the same position as the card's index, each starting with
     * selected set to true.
     */
    ArrayList selectedItems = new ArrayList<IconInfo>();

    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // A retained fragment keeps its fields, such as activity and selectedItems, when the host
        // is recreated on a configuration change.
        setRetainInstance(true);
        // Needed so the framework calls onPrepareOptionsMenu, which adds the send item.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icon_request_list, container, false);

        if (view != null) {
            // The spinner belongs to the host activity's layout, not this fragment's;
            // onActivityCreated hides it once the cards are built.
            progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
            progressBar.setVisibility(View.VISIBLE);
        }

        return view;
    }

    // Builds one card per installed app; every app starts out selected
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Waits for the load that ThemeApp started, which fills the installed app list.
        IconLoadTask.load(getActivity());
        // Each pass here builds selectedItems afresh, so the ids match the list when the view is
        // created again.
        selectedItems = new ArrayList<IconInfo>();
        // Read after the load above, which fills this list.
        iconInfos = InstalledApps.getInstalledApps();

        ArrayList cards = new ArrayList();
        for (int i=0; i<iconInfos.size();i++){
            IconRequestCard card = new IconRequestCard(this, this.getActivity());
            IconRequestCard iconRequestCard = card;
            iconRequestCard.title = ((IconInfo) iconInfos.get(i)).label;
            iconRequestCard.packageName = ((IconInfo) iconInfos.get(i)).packageName;
            iconRequestCard.className = ((IconInfo) iconInfos.get(i)).className;
            // A new IconInfo rather than the one from InstalledApps, so changing its selected flag
            // leaves the installed list untouched.
            currentItem =  new IconInfo(((IconInfo) iconInfos.get(i)).label, ((IconInfo) iconInfos.get(i)).packageName, ((IconInfo) iconInfos.get(i)).className, ((IconInfo) iconInfos.get(i)).icon, true);
            selectedItems.add(currentItem);

            // The card id is its index in selectedItems
            card.b(String.valueOf(i));
            // The constructor already ran initCard once; this second call comes after title,
            // packageName and className are set.
            card.initCard();
            cards.add(card);
        }
        //Create the card adapter by passing the Activity and a List of Cards
        cardAdapter = new it.gmariotti.cardslib.library.a.h(this.getActivity(), cards);
        cardAdapter.b();
        // Found through the activity's view tree, which by this point holds the layout returned
        // from onCreateView.
        cardListView = (CardListView) this.getActivity().findViewById(R.id.icon_request_card_listview);

        //Set the adapter
        AnimationAdapter animCardArrayAdapter = new AlphaInAnimationAdapter(cardAdapter);
        animCardArrayAdapter.setAbsListView(cardListView);
        cardListView.a(animCardArrayAdapter,cardAdapter);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept in the activity field as well as in callbacks, since sendIconRequests reads it.
        this.activity = activity;
        // The host activity must implement IconRequestCallback or this cast throws.
        callbacks = (IconRequestCallback) activity;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
        // Only callbacks is cleared here; activity keeps the old host.
        callbacks = null;
    }


    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
       getActivity().getMenuInflater().inflate(R.menu.icon_request, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // true reports the send item as handled; any other item goes to the base class.
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.menu_send: {
                new SendIconsTask(this).execute();

                break;
            }
            default: {
                retVal = super.onOptionsItemSelected(item);
                break;
            }
        }
        return retVal;
    }

    public final void sendIconsInBackground(){
        // The thread is started and not kept, so it runs through every post even if the fragment
        // is detached meanwhile. Android does not allow network calls on the main thread.
        Thread thread = new Thread(new SendIconsRunnable(this));
        thread.start();
    }

    /**
     * Posts one urlencoded form per launcher activity, sent in the order the query returns them,
     * with its label, package, class, the device name, the Android release, this app's name and
     * the current date. A null or empty query result sends nothing. A failing post goes to
     * com.a.a.d.a and the loop moves on to the next activity; an exception outside that inner try
     * ends the whole send.
     */
    public final void sendIconRequests() {

        PackageManager pm = activity.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Matches every activity that declares ACTION_MAIN with CATEGORY_LAUNCHER, so one package
        // with two launcher activities is sent twice.
        List<ResolveInfo> packages = pm.queryIntentActivities(mainIntent, 0);
        if (packages != null && !packages.isEmpty()) {

            try{

                int count = packages.size();
                String deviceModel =Build.DEVICE;
                String androidVersion = Build.VERSION.RELEASE;
                String theme = ThemeApp.getAppContext().getResources().getString(R.string.app_name);
                // Get current date time
                final Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                // Gives a two-digit day, the month's short name in the default locale and a
                // four-digit year, joined by hyphens.
                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                String formattedDate = df.format(c.getTime());


                for (int i = 0; i < count; i++) {
                    // A fresh list per app, so each request carries only this app's seven pairs.
                    List values = new ArrayList(7);
                    ResolveInfo p = packages.get(i);
                    String name = p.loadLabel(pm).toString();
                    String packageName = p.activityInfo.packageName;
                    String activityName = p.activityInfo.name;

                values.add(new BasicNameValuePair("name", name));
                // The package name goes out under the key activity, and the activity class name
                // under the key class.
                values.add(new BasicNameValuePair("activity", packageName));
                values.add(new BasicNameValuePair("class", activityName));
                values.add(new BasicNameValuePair("device", deviceModel));
                values.add(new BasicNameValuePair("version", androidVersion));
                values.add(new BasicNameValuePair("theme", theme));
                values.add(new BasicNameValuePair("date", formattedDate));


                //POSTDATA
                try{
                    HttpClient client = new DefaultHttpClient();
                // The URL is the setting "icon_request_url", by default the URL below.
                HttpPost httpPost = new HttpPost(PreferenceManager.getDefaultSharedPreferences(activity).getString("icon_request_url", "https://www.icon-requests.example/usericons.php"));
                httpPost.setEntity(new UrlEncodedFormEntity(values));

                // Blocks until the server answers; the response is not inspected.
                client.execute(httpPost).getEntity().toString();
                } catch (Exception e){
                    com.a.a.d.a(e);
                    String eStr = e.toString();
                    String errMsg = "Error:  " + eStr;
                }

                }



            } catch (Exception e) {
                com.a.a.d.a(e);
            }

        }
    }

    /**
     * Deletes path and everything under it, depth first: files are deleted directly, subfolders
     * through recursion, then path itself. Returns the result of that last delete, so it is false
     * when path does not exist or when something left inside keeps the folder from being removed.
     */
    public static boolean deleteRecursive(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            // listFiles() returns null when path is a plain file
            if (files != null) {
                for ( int i=0; i<files.length; i++){
                    if (files[i].isDirectory()){
                        deleteRecursive(files[i]);
                    } else {
                        File myFile = files[i];
                        myFile.delete();
                    }
                }
            }
        }
        return path.delete();
    }

    /**
     * Writes the tree under srcFolder into destZipFile and returns true only when addToZip and
     * close both finish. Entry names start with the source folder's own name: zipping a folder
     * named files that holds a.txt gives the entry files/a.txt. A folder that cannot be both read
     * and written, including a missing one, creates no file and returns false, as does an
     * IOException.
     */
    public static boolean zipFolder (String srcFolder, String destZipFile){
        boolean result = false;
        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;

        File folder = new File(srcFolder);
        if (folder.canRead() && folder.canWrite()){
            try {
                fileWriter = new FileOutputStream(destZipFile);
                zip = new ZipOutputStream(new BufferedOutputStream(fileWriter, 2048));
                addToZip(srcFolder, zip,"");
                zip.close();
                result=true;
            } catch (FileNotFoundException e){
                com.a.a.d.a(e);
            } catch (IOException e){
                com.a.a.d.a(e);
            }
        }

        return result;
    }

    /**
     * Adds path to the archive under the name prefix folder. A file becomes one entry named prefix
     * plus file name; a folder recurses into each child with its own name and a slash added to the
     * prefix. A path that does not exist, or a folder with no children, adds nothing.
     */
    private static void addToZip (String path, ZipOutputStream zip, String folder) throws IOException {

        File folder2Zip = new File(path);
        if (folder2Zip.exists()){
            byte[] buffer = new byte[1024];
            int len;
            ZipEntry ze;
            FileInputStream in;
            // list() is null for a plain file; the array is only used in the folder branch.
            String files[]= folder2Zip.list();
            if (folder2Zip.isFile()){
                in = new FileInputStream(folder2Zip.getAbsolutePath());

                try {
                    ze = new ZipEntry(folder + folder2Zip.getName());
                    zip.putNextEntry(ze);

                    // Copies in chunks of up to 1024 bytes; read returns -1 at the end of the
                    // file, which ends the loop.
                    while ((len = in.read(buffer)) > 0){
                        zip.write(buffer, 0, len);
                    }

                    zip.closeEntry();
                    in.close();
                } catch (ZipException e){
                    com.a.a.d.a(e);
                } finally {
                    if (zip != null){ zip.closeEntry();}
                    in.close();
                }

            } else if (files.length > 0) {
                for (String file : files){
                    addToZip (path+"/"+file, zip, folder + folder2Zip.getName() + "/");
                }
            }
        }
    }

}
