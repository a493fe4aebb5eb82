package app.dispatch

import android.content.Context
import androidx.fragment.app.O_2

// The share plugin's host: the app context and, while one is attached, the activity.
class ShareHost(val context: Context?, val activity: O_2?)
