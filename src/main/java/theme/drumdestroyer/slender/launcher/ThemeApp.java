/*
 * Application subclass that prepares shared services when the process starts and keeps them in
 * static fields for the rest of the app. onCreate picks an external cache folder (falling back to
 * the internal cache), maps typeface names to Roboto assets, sets up the analytics tracker and a
 * preference listener, opens the icon database unless "license_check" is set, configures the image
 * loader once, then starts an icon load task and copies assets. The static helpers measure and
 * delete the wallpaper, icon-request and cache folders; they build paths from appContext, so they
 * need onCreate to have run first.
 */
package theme.drumdestroyer.slender.launcher;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.google.a.a.a.ak;
import com.google.a.a.a.ap;
import com.google.a.a.a.ay;
import com.google.a.a.a.r;

import java.io.File;

import theme.drumdestroyer.slender.launcher.icons.core.IconDatabase;
import theme.drumdestroyer.slender.launcher.icons.core.IconLoadTask;
import theme.drumdestroyer.slender.launcher.icons.core.IconStore;
import theme.drumdestroyer.slender.launcher.util.AssetExtractor;
import theme.drumdestroyer.slender.launcher.util.TypefaceOverrider;

/**
 * Theme Application Class 
 */
public class ThemeApp extends Application
{
	/**
	 * Set in onCreate; the static helpers that build paths from it need that to have happened, and
	 * getAppContext returns null before it.
	 */
	private static Context appContext;
	
	
	private final String logTag = "ThemeApp";
	
	/**
	 * Verbosity level for Analytics logging.
	 */
	private static final ap LOG_LEVEL = ap.INFO;
	
    /**
     * Folder chosen by createExternalCacheDir, used as the root of the image loader's disk cache.
     */
    private File cacheDirectory;
	
	/**
	 * Process-wide ImageLoader singleton; it is configured in onCreate only if not already
	 * initialized.
	 */
	protected static ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * Set in onCreate and handed out by getTracker; null until then.
	 */
	private static ay analyticsTracker;

	/**
	 * Holding the listener in a field keeps it reachable; SharedPreferences keeps registered
	 * listeners in a weak map, so an unreferenced one could be collected and stop receiving
	 * changes.
	 */
	private static TrackingPreferenceListener trackingListener;
	
	/* (non-Javadoc)
	 * @see android.app.Application#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		
		appContext = getApplicationContext();
		
		// The path is main/theme/cache folder names from string resources, joined with "/" under
		// external storage.
		File extCacheDir = createExternalCacheDir(appContext.getResources().getString(R.string.main_external_storage_folder),appContext.getResources().getString(R.string.theme_external_storage_folder),appContext.getResources().getString(R.string.cache_external_storage_folder));
		this.cacheDirectory = extCacheDir;
		
		// Each call pairs a typeface name with a Roboto asset file: DEFAULT_BOLD gets Regular, the
		// other four get Light.
		TypefaceOverrider.overrideFont(this, "DEFAULT", "Roboto-Light.ttf");
		TypefaceOverrider.overrideFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
		TypefaceOverrider.overrideFont(this, "MONOSPACE", "Roboto-Light.ttf");		
		TypefaceOverrider.overrideFont(this, "SANS_SERIF", "Roboto-Light.ttf");
		TypefaceOverrider.overrideFont(this, "SERIF", "Roboto-Light.ttf");
		
		ak analytics = ak.a(this);
    	
    	analyticsTracker = analytics.a("UA-XXXXXXXX-X");
    	r.a().d();
    	analytics.e().a(LOG_LEVEL);
    	analytics.b();
    	// The listener goes on the default SharedPreferences, not on the "PREFERENCE" file read
    	// just below.
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	prefs.registerOnSharedPreferenceChangeListener(trackingListener = new TrackingPreferenceListener(this));
		
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences sp = getSharedPreferences("PREFERENCE", 0);
		
		// getDatabase runs only while "license_check" is false, which is also the result when the
		// key is absent; the returned database is not kept.
		if(!Boolean.valueOf(sp.getBoolean("license_check", false)))
		{
			
			getDatabase();
		}
		
		// The singleton may already be configured in this process, so init runs only on the first
		// pass.
		if (!imageLoader.isInited()) {
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		
			// These become the loader's defaults: views cleared before each load, images cached in
			// memory and on disk, decoded as ARGB_8888, with the same placeholder drawable while
			// loading, for an empty URI and on failure.
			builder.resetViewBeforeLoading(true);
		    builder.cacheInMemory(true);
		    builder.cacheOnDisk(true);
		    DisplayImageOptions.Builder dioptions = builder.bitmapConfig(Bitmap.Config.ARGB_8888);

			dioptions.showImageOnLoading(R.drawable.app_ic_wallpaper_item_image);
			
			dioptions.showImageForEmptyUri(R.drawable.app_ic_wallpaper_item_image).showImageOnFail(R.drawable.app_ic_wallpaper_item_image);

	        // Pool size is 6.5 threads per core, rounded and capped at 25: 1 core gives 7 (6.5
	        // rounds up), 2 cores give 13, 4 cores give 26, which becomes 25.
	        int threadCount = (int) Math.round(6.5 * Runtime.getRuntime().availableProcessors());
	  		if (threadCount >= 25) threadCount = 25;
	  		if (threadCount <= 5) threadCount = 5;
	  		
	        // The MD5 file names go to the disk cache itself, as UIL ignores a file name generator
	        // set beside a disk cache.
	        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(appContext).threadPoolSize(threadCount)
	            .denyCacheImageMultipleSizesInMemory().diskCache(new UnlimitedDiskCache(cacheDirectory, null, new Md5FileNameGenerator()))
	            .tasksProcessingOrder(QueueProcessingType.FIFO)
	            .defaultDisplayImageOptions(dioptions.build());
	             
            imageLoader.init(config.build());
       }		
		
	      // IconStore.loadTask is a shared static; its context is set before execute so the task
	      // has it when it runs.
	      IconStore.loadTask = new IconLoadTask();
	      IconStore.loadTask.setContext(appContext);
		  IconStore.loadTask.execute(new Void[0]);
		 AssetExtractor.copyAssets(appContext);

	}
	
	public static ImageLoader getImageLoader() {
		return imageLoader;
	}

	public static SQLiteDatabase getDatabase() 
	{
		// Goes through IconDatabase.getInstance with appContext, so it depends on onCreate having
		// set that field.
		return IconDatabase.getInstance(appContext).getReadableDatabase();
	}
	
	public static Context getAppContext() 
	{
		return appContext;
	}
	public static ay getTracker() {
		return analyticsTracker;
	}
	
	/**
	 * Sums the byte lengths of the direct children of the wallpaper and icon-request folders
	 * without descending into subfolders; a missing folder adds 0 because listFiles returns null.
	 * Example: wallpaper files of 1000 and 500 bytes and no request folder give 1500.
	 */
	public static long getWallpaperAndRequestSize() {
		
		long wallpaperTotalSize = 0;
		long requestTotalSize  = 0;
				
		File root = new File(Environment.getExternalStorageDirectory(),appContext.getResources().getString(R.string.main_external_storage_folder)+ "/" 
		+ appContext.getResources().getString(R.string.theme_external_storage_folder)+ "/"+appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
		
		File requestRoot = new File(Environment.getExternalStorageDirectory(),appContext.getResources().getString(R.string.main_external_storage_folder)+ "/" 
				+ appContext.getResources().getString(R.string.theme_external_storage_folder)+ "/"+appContext.getResources().getString(R.string.iconrequest_external_storage_folder));
		File[] saveDir = root.listFiles();
		if (saveDir != null) {
			for (File item : saveDir) {
				wallpaperTotalSize += item.length();
			} 
		}
		
		File[] requestDir = requestRoot.listFiles();
		if (requestDir != null) {
			for (File item : requestDir) {
				requestTotalSize += item.length();
			} 
		}
		
		 return wallpaperTotalSize+requestTotalSize;
	}
	/**
	 * Deletes both folders themselves, not only their contents. An exception goes to com.a.a.d.a
	 * and is not rethrown, so if the wallpaper folder throws, the request folder is not attempted.
	 */
	public static void clearWallpaperCache() {
		
		try
	 	{
			File root = new File(Environment.getExternalStorageDirectory(),appContext.getResources().getString(R.string.main_external_storage_folder)+ "/" 
			+ appContext.getResources().getString(R.string.theme_external_storage_folder)+ "/"+appContext.getResources().getString(R.string.wallpaper_external_storage_folder));

			if (root.isDirectory())
			{
				deleteRecursive(root);
			}
			 File requestRoot = new File(Environment.getExternalStorageDirectory(),appContext.getResources().getString(R.string.main_external_storage_folder)+ "/" 
					+ appContext.getResources().getString(R.string.theme_external_storage_folder)+ "/"+appContext.getResources().getString(R.string.iconrequest_external_storage_folder));

			if (requestRoot.isDirectory())
			{
				deleteRecursive(requestRoot);
			}
			
		}
		catch (Exception ex)
		{
			com.a.a.d.a(ex);
		}
		
	}
	
	/**
	 * Deletes the internal cache dir and the external cache folder. The image loader's memory and
	 * disk caches are then cleared if it is initialized; that step sits after the catch, so it
	 * runs even when a deletion throws.
	 */
	public static void clearAllCaches(Context context) {
		
		try
	 	{
			File cacheDir = context.getCacheDir();
			if (cacheDir != null && cacheDir.isDirectory()) 
			{
				deleteRecursive(cacheDir);
			}

			File root = new File(Environment.getExternalStorageDirectory(),context.getResources().getString(R.string.main_external_storage_folder)+ "/" 
			+ context.getResources().getString(R.string.theme_external_storage_folder)+ "/"+context.getResources().getString(R.string.cache_external_storage_folder));

			if (root.isDirectory())
			{
				deleteRecursive(root);
			}
			
			
		}
		catch (Exception ex)
		{
			com.a.a.d.a(ex);
		}
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
		}
		
		
	}
	
	/**
	 * Same one-level byte sum as getWallpaperAndRequestSize, taken over the internal cache dir and
	 * the external cache folder.
	 */
	public static long getCacheSize() {
		long internalCacheTotalSize = 0;
		long externalCacheTotalSize = 0;
		File[] internalfiles = appContext.getCacheDir().listFiles();
		for (File item : internalfiles) {
			internalCacheTotalSize += item.length();
		}
		File root = new File(Environment.getExternalStorageDirectory(),appContext.getResources().getString(R.string.main_external_storage_folder)+ "/" 
		+ appContext.getResources().getString(R.string.theme_external_storage_folder)+ "/"+appContext.getResources().getString(R.string.cache_external_storage_folder));
		File[] externalfiles = root.listFiles();
		if (externalfiles != null) {
			for (File item : externalfiles) {
				externalCacheTotalSize += item.length();
			} 
		}
		
		// add two cache size
	    return internalCacheTotalSize + externalCacheTotalSize;
	}
	
	
	/**
	 * Depth-first delete: children first, then the path itself. It stops at the first child that
	 * cannot be deleted and returns false, leaving the rest in place. Example: folder a holding x
	 * and y deletes x, then y, then returns a.delete().
	 */
	private static boolean deleteRecursive(File path) 
	{
		if (path != null) {
		    if (path.isDirectory()) {
		    	
		        for (String s :path.list()) {
		            if (!deleteRecursive(new File(path,s))) {
		                return false;
		            }
		        }
		    }
		}

		return path.delete(); 
	}
	
	/**
	 * External storage is used only when it is mounted and WRITE_EXTERNAL_STORAGE is granted. A
	 * missing folder is created with mkdirs, and on any failure getCacheDir is returned instead.
	 */
	private File createExternalCacheDir(String mainfolder,String themefolder,String cachefolder) {
		File result = null;
		String cacheFolder = mainfolder + "/" + themefolder + "/" +cachefolder;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			boolean writeAccess = appContext.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			// only with WRITE_EXTERNAL_STORAGE permission
			if (writeAccess) {
				File sdCard = Environment.getExternalStorageDirectory();
				result = new File(sdCard, cacheFolder);
			}
		}
		if (result != null) {
			// An existing path is accepted as it is; a failed mkdirs resets result to null so the
			// internal fallback applies.
			if (!result.exists() && !result.mkdirs()) {
				result = null;
			}
		}
		
		// fall back to the internal cache directory
		if (result == null) {
			result = appContext.getCacheDir();
		}
		return result;
	}
	
	
	
}
