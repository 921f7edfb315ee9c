/*
 * Shows either an update prompt or a notice prompt, chosen by the boolean extra
 * getNotificationType. The title, button text and subtitle visibility follow that choice. The
 * version name comes from MyApplication.updateModel when it is set. The button opens either this
 * app's store page or the url extra in a browsing activity.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class NotiAct extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);


        Intent intent = getIntent();

        // A missing extra defaults to false, which selects the notice variant, so that variant
        // also needs the url extra.
        boolean notificationType =  intent.getBooleanExtra("getNotificationType", false);
        TextView tv_subtext = findViewById(R.id.tv_subtext);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_subtitlemain = findViewById(R.id.tv_subtitlemain);
        TextView tv_updatebtn = findViewById(R.id.tv_updatebtn);

        if (notificationType){
            tv_title.setText("New Update Available");
            tv_updatebtn.setText("Update Now");
            tv_subtitlemain.setVisibility(View.GONE);

        }else {
            tv_title.setText("Important Notification");
            tv_updatebtn.setText("Download New App");
            tv_subtitlemain.setVisibility(View.VISIBLE);

        }

        // With no model, tv_subtext keeps whatever text the layout gives it.
        if (MyApplication.updateModel!=null){
            tv_subtext.setText(MyApplication.updateModel.getVersionName());
        }

        tv_updatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True opens this app's store page. False opens the URL the splash put in the
                // intent; after a process restart MyApplication.updateModel is empty again.
                if (notificationType){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker")));

                }else {
                    // Needs the url extra to be present when notificationType is false.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))));
                }
            }
        });
    }
}
