/*
 * Developer screen that lists labeled actions in a ListView; tapping a row runs the Action stored
 * under that label. buildActions fills an insertion-ordered map with these rows: switch the
 * channel to the text typed in the EditText and flip debug mode; move the stored app run time
 * forward 12 hours; push several ad scenes' stored show times back an hour; and add do-nothing
 * rows that describe each configured scene. The map's keys become the row labels, so row position
 * follows map order.
 */
package com.pelvivel.trgs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvivel.cleaner.francis.cony.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DevActivity extends BaseActivity {

    @BindView(R.id.d4)
    EditText editText;
    @BindView(R.id.e5)
    ListView listView;

    private List<String> itemLabels = new ArrayList<>();

    /**
     * LinkedHashMap keeps insertion order, which is the order the labels are copied into
     * itemLabels. A repeated label replaces the earlier action and gives only one row.
     */
    private Map<String, Action> actions = new LinkedHashMap<>();

    @Override
    protected Presenter createPresenter() {
        return newPresenterImpl();
    }

    protected DevPresenter newPresenterImpl() {
        return new DevPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ab;
    }

    @Override
    protected void initView() {
        // Must run before the adapter is built so itemLabels is already filled when the list first
        // draws.
        buildActions();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, itemLabels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String label = itemLabels.get(position);
                // Lookup by label text. The label was fixed when the map was built, so the channel
                // shown in the first row is the value from build time.
                actions.get(label).run();
            }
        });
    }
    
    private void buildActions(){
        actions.put("点击切换为自定义渠道： (当前:" + ConfigManager.getInstance().getChannel() + ")", new Action() {
            @Override
            public void run() {
                String strChannel = editText.getText().toString();
                // Empty input does nothing. Otherwise the channel is set and debug mode flips, off
                // to on or on to off, and the new state goes to the stored preference, an EventBus
                // Boolean event and the ad manager.
                if(!StringUtils.isEmpty(strChannel)){
                    ConfigManager.getInstance().setChannel(strChannel);
                    if(!geekApp.getDataManager().isDebugMode()){
                        geekApp.getDataManager().getDebugModePref().set(true);
                        EventBus.getDefault().post(true);
                        geekApp.getAdManager().setDebugMode(true);
                    }else{
                        geekApp.getDataManager().getDebugModePref().set(false);
                        EventBus.getDefault().post(false);
                        geekApp.getAdManager().setDebugMode(false);
                    }

                    Toast.makeText(geekApp, "set channel " + strChannel + " success", Toast.LENGTH_SHORT).show();
                }

            }
        });

        actions.put("应用运行时间快进 12 小时", new Action() {
            @Override
            public void run() {
                // 12*60*60*1000 = 43,200,000 ms; the long suffix keeps the arithmetic in long.
                RunTimeStore.set(RunTimeStore.get()+12*60*60*1000l);

                Toast.makeText(geekApp, "App add 12 hour success", Toast.LENGTH_SHORT).show();
            }
        });

        actions.put("YYW&ZNQL 间隔快进 1 小时", new Action() {
            @Override
            public void run() {
                // Each call subtracts one hour from that scene's stored show time, so any interval
                // measured from it looks an hour longer.
                rewindShowTime(AdConfig.APP_OUTER_AD);

                rewindShowTime(AdConfig.AUTO_CLEAN);
                rewindShowTime(AdConfig.SWIPE_CLOSE);
                rewindShowTime(AdConfig.SWIPE_CLOSE_OLD);

                rewindShowTime(AdConfig.AUTO_CLEAN_CLOSE);

                rewindShowTime(AdConfig.APP_INSTALL_CLOSE);
                rewindShowTime(AdConfig.APP_UNINSTALL_CLOSE);

                Toast.makeText(geekApp, "add 1 hour success", Toast.LENGTH_SHORT).show();


            }
        });

        // One row per ShowGuard whose scene settings exist and whose scene key maps to an
        // AdConfig; any other guard is skipped.
        List<ShowGuard> showGuards = ConfigManager.getInstance().getShowGuards();
        for(ShowGuard showGuard : showGuards){
            SceneSettings config = ConfigManager.getInstance().getSceneSettings(showGuard.getKey());
            if(config!=null){
                AdConfig entry = AdConfig.find(config.getSceneKey());
                if(entry!=null){
                    String label = entry.getKey() + " proTime:" + config.getProTime() + " limit:" + config.getLimit()
                            + " switch:"+config.getSwitchState()+" interval:" + config.getInterval()+" frozen:"+config.getFrozen()+" action:"+config.getAction();
                    List<AdCodeConfig> list = config.getAds();
                    // Ad code ids are appended with a space after each, skipping null ids.
                    if(list!=null && list.size()>0){
                        label += " ads:";
                        for(AdCodeConfig adCodeConfig : list){
                            if(adCodeConfig.getCodeId()!=null){
                                label += adCodeConfig.getCodeId()+" ";
                            }
                        }
                    }

                    // Info-only row: its action does nothing.
                    actions.put(label, new Action() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }

        // Labels are copied after every put, so all rows exist before initView sets the adapter.
        itemLabels.addAll(actions.keySet());
    }
    
    /**
     * Reads the long stored under the key plus "_show_time", subtracts 3,600,000 ms and writes it
     * back.
     */
    void rewindShowTime(AdConfig entry) {
        String showTimeKey = entry.getKey() + "_show_time";
        long showTime = geekApp.getDataManager().getPreferences().getStore().getLong(showTimeKey);
        showTime -= 60*60*1000l;
        geekApp.getDataManager().getPreferences().getStore().putLong(showTimeKey, showTime);
    }

    public interface Action{
        void run();
    }
}
