/*
 * Dialog that lists crown purchase options and starts a payment flow for the tapped one. It shows
 * five zero-valued rows at once, then asks the "shop" service for the current CHID;
 * OkHttpRequestAPI calls back onResponsePList, which rebuilds the list from the PList root array,
 * and onAllTaskDone, which hands that list to the adapter if it is non-empty. Tapping a row with a
 * non-empty price builds a payment URL and opens BuyCrownWebViewDialog with it. The constructor
 * both shows the dialog and starts the request, so creating an instance is enough to display it.
 */
package com.galneren.menuchampion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.adapter.ItemBuyCrownAdapter;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.model.ModelBuyChampion;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.util.ArrayList;

public class BuyCrownDialogList extends Dialog implements OkHttpRequestAPI.APIListener  {

    private Context context;
    private MainActivity activityMain;

    private ArrayList<ModelBuyChampion> arrayListBuyChampions = new ArrayList<>();

    private ListView  listViewBuyChampion;
    private ItemBuyCrownAdapter   buyChampionGridAdapter;

    private OkHttpRequestAPI        mOkHttpRequestAPI;

    public BuyCrownDialogList(Context _context, MainActivity _activityMain){
        super(_context);
        this.context = _context;
        this.activityMain = _activityMain;

        // Must run before setContentView in initView; Android rejects window features requested
        // after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        initView();
        fetchAPI_getBuyChampion();
    }

    private void initView(){
        this.setContentView(R.layout.dialog_buy_crown_list);

        AdjustableImageView imageViewCloseDialog = (AdjustableImageView) this.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyCrownDialogList.this.dismiss();
            }
        });

        listViewBuyChampion = (ListView) this.findViewById(R.id.listViewBuyChampion);

        // placeholder rows shown until the shop list is loaded
        for (int i=0; i<5; i++){
            ModelBuyChampion modelBuyChampion = new ModelBuyChampion();
            modelBuyChampion.setChCurrentCrown("0/0");
            modelBuyChampion.setCrown("0");
            modelBuyChampion.setsApplePrice("0");
            modelBuyChampion.setApplePrice("0");

            arrayListBuyChampions.add(modelBuyChampion);
        }

        // The adapter gets this list now; because onResponsePList later replaces the field with a
        // new list, the adapter only sees server rows after setArraylist in refreshArraylist.
        buyChampionGridAdapter = new ItemBuyCrownAdapter(context, arrayListBuyChampions);
        listViewBuyChampion.setAdapter(buyChampionGridAdapter);

        listViewBuyChampion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String price = "";
                // Any exception here, including a position beyond the field's current list, leaves
                // price empty, and an empty price skips the purchase below.
                try{
                    price = arrayListBuyChampions.get(position).getsPrice().replace("ï¿½","");
                }catch (Exception e){}

                if(!price.equals("")){

                    DeviceHelper.getDeviceID(context);

                    // Query is built from the CHID, the device registration id, the row's in-app
                    // id and the cleaned price.
                    String param = "?chid="+SingletonTemplate.getInstance().getCHID()
                            +"&did="+SingletonTemplate.getInstance().getRegistrationID()
                            +"&inappid="+arrayListBuyChampions.get(position).getInAppID()
                            +"&price="+price
                            +"&apikey="+"YOUR_API_KEY";

                    String url = ControlAPI.getAPIbyRefKey("payment-android",param);

                    // Logs only the part of the URL before the apikey parameter; String.valueOf
                    // turns a null URL into "null" instead of throwing.
                    Log.i("snuxker", "Price url : "+String.valueOf(url).split("&apikey=")[0] );

                    new BuyCrownWebViewDialog(context,url);

                }


            }
        });
        // setFullScreenDialog ends by calling show, so the dialog is visible before
        // fetchAPI_getBuyChampion runs.
        setFullScreenDialog();
    }

    private void setFullScreenDialog() {
        // Any failure while resizing the window is swallowed, and show still runs.
        try {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = this.getWindow();
            lp.copyFrom(window.getAttributes());
            // Only the width is widened to fill the screen; height keeps the value copied from the
            // current attributes.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.setAttributes(lp);

        } catch (Exception e) {

        }
        show();
    }

    private void fetchAPI_getBuyChampion() {

        // The shop endpoint is resolved through ControlAPI with the current CHID as its only query
        // parameter.
        mOkHttpRequestAPI = new OkHttpRequestAPI(
                ControlAPI.getAPIbyRefKey("shop","?chid="+SingletonTemplate.getInstance().getCHID())
                , getContext());

        mOkHttpRequestAPI.setAPIListener(BuyCrownDialogList.this);
        mOkHttpRequestAPI.callRequest();
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {

    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {

        // Replaces the field rather than clearing it, so the adapter keeps showing the old rows
        // until onAllTaskDone, while row taps already index into this new list.
        arrayListBuyChampions = new ArrayList<>();
        // Assumes the root element is an Array; any other root type throws ClassCastException
        // here.
        for (PListObject _pListObject : (Array)pList.getRootElement()) {

            ModelBuyChampion modelBuyChampion = new ModelBuyChampion(_pListObject);
            arrayListBuyChampions.add(modelBuyChampion);

        }

    }

    private void refreshArraylist() {
        buyChampionGridAdapter.setArraylist(arrayListBuyChampions);
        buyChampionGridAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAllTaskDone(String urlRequest) {
        try{
            // An empty response keeps the placeholder rows on screen, while taps on them read the
            // empty field list and are skipped.
            if(arrayListBuyChampions.size()>0){
                refreshArraylist();
            }
        }catch (Exception e){}
    }

    @Override
    public void onResponseError(String message, String urlRequest) {

    }
}
