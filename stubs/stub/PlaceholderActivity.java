// Placeholder screen for the game and task SDK stand-ins (LzLittleGame, PlayMeUtil, DyAdApi,
// IBXSdk): shows the SDK's name and the user id it was given.
package stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PlaceholderActivity extends Activity {
    public static final String EXTRA_SDK = "sdk";
    public static final String EXTRA_USER = "user";

    /** Opens the placeholder for the named SDK and user. */
    public static void open(Context context, String sdk, String userId) {
        Intent intent = new Intent(context, PlaceholderActivity.class)
                .putExtra(EXTRA_SDK, sdk).putExtra(EXTRA_USER, userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra(EXTRA_SDK) + "\n用户: " + getIntent().getStringExtra(EXTRA_USER));
        setContentView(text);
    }
}
