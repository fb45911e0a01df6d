// Stand-in for Muzei's API library (com.google.android.apps.muzei.api), which no registry serves: the
// base service of an art source, with only the members the app's source calls. Muzei, the host that
// sends it the update command, is not rebuilt.
package com.google.android.apps.muzei.api;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public abstract class MuzeiArtSource extends IntentService {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;
    public static final int UPDATE_REASON_SCHEDULED = 3;
    private static final String EXTRA_SCHEDULED = "scheduled";

    private final String name;

    protected MuzeiArtSource(String name) {
        super(name);
        this.name = name;
    }

    /** Called for Muzei's next-artwork command and for each scheduled update. */
    protected abstract void onUpdate(int reason);

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only the next-artwork command is handled here; Muzei's library also handles subscription
        // actions.
        if (intent != null && ACTION_HANDLE_COMMAND.equals(intent.getAction())
                && intent.getIntExtra(EXTRA_COMMAND_ID, 0) == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate(intent.getBooleanExtra(EXTRA_SCHEDULED, false) ? UPDATE_REASON_SCHEDULED : UPDATE_REASON_USER_NEXT);
        }
    }

    /** The source's state: the artwork published last. */
    private SharedPreferences state() {
        return getSharedPreferences("muzeiartsource_" + name, 0);
    }

    protected final void publishArtwork(Artwork artwork) {
        // This stub only stores the artwork; Muzei's library also sends it to the source's
        // subscribers.
        state().edit()
                .putString("title", artwork.getTitle())
                .putString("byline", artwork.getByline())
                .putString("imageUri", artwork.getImageUri().toString())
                .commit();
    }

    /** The artwork published last, or null. */
    public final Artwork getCurrentArtwork() {
        SharedPreferences state = state();
        String imageUri = state.getString("imageUri", null);
        if (imageUri == null) {
            return null;
        }
        return new Artwork.Builder()
                .title(state.getString("title", null))
                .byline(state.getString("byline", null))
                .imageUri(Uri.parse(imageUri))
                .build();
    }

    /** Sets an alarm that sends this source its update command at the given time. */
    protected final void scheduleUpdate(long scheduledUpdateTimeMillis) {
        Intent update = new Intent(ACTION_HANDLE_COMMAND)
                .setClass(this, getClass())
                .putExtra(EXTRA_COMMAND_ID, BUILTIN_COMMAND_ID_NEXT_ARTWORK)
                .putExtra(EXTRA_SCHEDULED, true);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, scheduledUpdateTimeMillis,
                PendingIntent.getService(this, 0, update, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
