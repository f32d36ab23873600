// Stand-in for the YouTube Android Player API's YouTubeIntents (not served here): the play intent
// is a view intent for the video's watch address, with the two options as boolean extras, so the
// YouTube app or a browser plays it.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class YouTubeIntents {
    public static final String EXTRA_FULLSCREEN = "fullscreen";
    public static final String EXTRA_FINISH_ON_END = "finishOnEnd";

    public static Intent createPlayVideoIntentWithOptions(Context context, String videoId, boolean fullscreen, boolean finishOnEnd) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        intent.putExtra(EXTRA_FULLSCREEN, fullscreen);
        intent.putExtra(EXTRA_FINISH_ON_END, finishOnEnd);
        return intent;
    }
}
