// Replacement for the outside fastjianlibrary's SystemUtils, which can't be had: only the members this app calls.
package fastjianlibrary.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

public class SystemUtils {
	public SystemUtils(Context context) {
	}

	/** Whether external storage is mounted. */
	public boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/** Opens the file in a viewer for the MIME type of its extension. */
	public void IntentStartType(Context context, File file) {
		String name = file.getName();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				name.substring(name.lastIndexOf(".") + 1).toLowerCase());
		Uri uri = FileProvider.getUriForFile(context,
				context.getPackageName() + ".fileProvider", file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(uri, type);
		context.startActivity(intent);
	}
}
