/*
 * Lets a user load one elevator's installed-device record, edit or scan its MCIR MAC, SIM ID and,
 * in full mode, six further device numbers, and submit them as a bind request. A record is loaded
 * in one of two ways: by typing an elevator number and searching (searchElevator, then
 * fetchMcirInfo), or by scanning a COP code (fetchCopInfo). Either way fills the edit fields, sets
 * inmacBean and eleNo, and stores a trimmed snapshot of each field in the original* fields. Every
 * scan goes through CaptureActivity and returns to onActivityResult, which routes on the request
 * code. submitPair needs a loaded inmacBean, then validates the fields, may ask for confirmation,
 * posts the bind, and reacts to the server's result code.
 */
package com.solvebex.elevator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.lcc.bean.EleListBean;
import com.solvebex.lcc.view.CameraDialog;
import com.solvebex.lcc.view.CameraHelpDialog;
import com.solvebex.lcc.view.CopHelpDialog;
import com.solvebex.lcc.view.EleListDialog;
import com.solvebex.lcc.view.ElevatorIdEditDialog;
import com.solvebex.lcc.view.InformationDialog;
import com.solvebex.lcc.view.McirSimPairTipDialog;
import com.solvebex.lcc.view.QrCodeSetupSelectDialog;
import com.solvebex.librarylcplayer.entity.InmacBean;
import com.solvebex.librarylcplayer.entity.PairBean;

import converter.ConverterFactories;
import converter.GsonConverterFactoryProvider;
import mainthread.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import api.BindDeviceApi;
import app.loading.CircleLoadingDialog;
import app.config.ServerConfig;
import schedulers.IoScheduler;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import observer.ApiObserver;
import io.reactivex.Observable;
import network.ApiClient;
import http.HttpClientProvider;
import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Map;

public class McirSimCardActivity extends AppSettingsSupportActivity implements View.OnClickListener{

    private ImageView backButton;
    private TextView titleText;
    private ImageView qrSetupButton;
    private TextView copScanButton;
    private ImageView copHelpIcon;
    private EditText elevatorNoEdit;
    private TextView searchButton;
    private LinearLayout infoLayout;
    private TextView mcirScanButton;
    private ImageView mcirHelpIcon;
    private EditText macIdEdit;
    private TextView simScanButton;
    private ImageView simHelpIcon;
    private EditText simIdEdit;
    private LinearLayout extraInfoLayout;
    private TextView mcuScanButton;
    private ImageView mcuHelpIcon;
    private EditText mcuNoEdit;
    private TextView mciuScanButton;
    private ImageView mciuHelpIcon;
    private EditText mciuNoEdit;
    private TextView mcpuScanButton;
    private ImageView mcpuHelpIcon;
    private EditText mcpuNoEdit;
    private TextView mcbeScanButton;
    private ImageView mcbeHelpIcon;
    private EditText mcbeNoEdit;
    private TextView inverterScanButton;
    private ImageView inverterHelpIcon;
    private EditText inverterNoEdit;
    private TextView pgScanButton;
    private ImageView pgHelpIcon;
    private EditText pgNoEdit;
    private TextView submitButton;
    private TextView macLabel;
    private TextView simLabel;
    private TextView mcuLabel;
    private TextView mciuLabel;
    private TextView mcpuLabel;
    private TextView mcbeLabel;
    private TextView inverterLabel;
    private TextView pgLabel;

    /**
     * Request codes for CaptureActivity; onActivityResult tells the scans apart only by these
     * values, so each must stay unique. 111 and 112 (the setup-menu scans) only look a device up
     * on the server, while 114 and 115 put the same kinds of code into the MAC and SIM fields.
     */
    private final int mcirMacScanCode = 111;
    private final int simQrScanCode = 112;
    private final int copScanCode = 113;
    private final int mcirMacFieldScanCode = 114;
    private final int simFieldScanCode = 115;
    private final int mcuScanCode = 116;
    private final int mciuScanCode = 117;
    private final int mcpuScanCode = 118;
    private final int mcbeScanCode = 119;
    private final int inverterScanCode = 120;
    private final int pgScanCode = 121;

    /**
     * Read once from the launching intent's "type" extra, defaulting to 0. initViews and
     * submitPair check only for 0 and 1. Any other value hides the extra devices, leaves the
     * labels unmarked and skips every field check in submitPair.
     */
    private int type; // 0=简化界面，1=完整界面（显示额外设备）

    /**
     * The record loaded for the current elevator; submitPair does nothing while it is null and
     * reads ele_id and mcir_id from its data. fetchMcirInfo creates it once and then only replaces
     * its data, while fetchCopInfo replaces the whole object.
     */
    private InmacBean inmacBean;

    /**
     * Elevator number of the last loaded record; submitPair refuses to send while the trimmed
     * elevator-number field differs from it.
     */
    private String eleNo = "";
    /**
     * These eight fields hold trimmed snapshots of the device fields, taken right after a record
     * loads. submitPair compares the current fields against them to see whether anything was
     * changed.
     */
    private String originalMacId = "";
    private String originalSimId = "";
    String originalMcuNo = "";
    String originalMciuNo = "";
    String originalMcpuNo = "";
    String originalMcbeNo = "";
    String originalInverterNo = "";
    String originalPgNo = "";

    /**
     * Posts ele_id and ele_no to the mcirInfo endpoint through ProgressSubscriber, passing this
     * activity and true. A successful result becomes the loaded record and fills the form; an
     * unsuccessful one clears the form. Called by searchElevator once an elevator has been chosen.
     */
    private void fetchMcirInfo(String eleId, String eleNo) {
        Map<String, String> params = new HashMap<>();
        params.put("ele_id", eleId);
        params.put("ele_no", eleNo);
        ApiClient.post(ServerConfig.getHostUrl() + "jse/v1/api/mcir/mcirInfo", params, new ProgressSubscriber<InmacBean.DataBean>(this, true){
            // A transport or API error is only logged; the panel and every loaded value stay as
            // they were.
            @Override
            protected void onAlError(int code, String message) {
                Log.e("huang", "code=" + code + ",message=" + message);
            }

            @Override
            protected void onAlSuccess(ApiResult<InmacBean.DataBean> re) {
                Log.e("huang","eleListBeanAlInfo="+re.getData());
                // The data object is stored into inmacBean before any field is filled, so
                // submitPair always sees the record that matches the visible fields.
                if(re.isSuccessful()){
                    if(inmacBean == null){
                        inmacBean = new InmacBean();
                    }
                    inmacBean.setData(re.getData());
                    McirSimCardActivity.this.eleNo = re.getData().getEle_no();
                    if(infoLayout.getVisibility() != View.VISIBLE){
                        infoLayout.setVisibility(View.VISIBLE);
                    }
                    // Each device field gets the server value when it is non-empty and is cleared
                    // otherwise. Without the clearing, values from a previously loaded elevator
                    // would stay in fields this record leaves blank. All eight fields are filled
                    // whatever the type, including those inside the hidden extra layout.
                    if(!TextUtils.isEmpty(re.getData().getMac_id())){
                        macIdEdit.setText(""+re.getData().getMac_id());
                    }else{
                        macIdEdit.setText("");
                    }
                    if(!TextUtils.isEmpty(re.getData().getSim_id())){
                        simIdEdit.setText(""+re.getData().getSim_id());
                    }else{
                        simIdEdit.setText("");
                    }
                    if(!TextUtils.isEmpty(re.getData().getMcu_no())){
                        mcuNoEdit.setText(""+re.getData().getMcu_no());
                    }else{
                        mcuNoEdit.setText("");
                    }
                    if(!TextUtils.isEmpty(re.getData().getMciu_no())){
                        mciuNoEdit.setText(""+re.getData().getMciu_no());
                    }else{
                        mciuNoEdit.setText("");
                    }
                    if(!TextUtils.isEmpty(re.getData().getMcpu_no())){
                        mcpuNoEdit.setText(""+re.getData().getMcpu_no());
                    }else{
                        mcpuNoEdit.setText("");
                    }
                    if(!TextUtils.isEmpty(re.getData().getMcbe_no())){
                        mcbeNoEdit.setText(""+re.getData().getMcbe_no());
                    }else{
                        mcbeNoEdit.setText("");
                    }
                    if(!TextUtils.isEmpty(re.getData().getInverter_no())){
                        inverterNoEdit.setText(""+re.getData().getInverter_no());
                    }else{
                        inverterNoEdit.setText("");
                    }
                    if(!TextUtils.isEmpty(re.getData().getPg_no())){
                        pgNoEdit.setText(""+re.getData().getPg_no());
                    }else{
                        pgNoEdit.setText("");
                    }
                    // The snapshots are read back from the edit fields and trimmed, not taken from
                    // the response. That matches the trimmed text submitPair compares against: a
                    // server MAC of " A1B2C3D4E5F6 " is shown as is but stored as "A1B2C3D4E5F6",
                    // so an untouched field counts as unchanged.
                    originalMacId = ""+macIdEdit.getText().toString().trim();;
                    originalSimId = ""+simIdEdit.getText().toString().trim();;
                    originalMcuNo = ""+mcuNoEdit.getText().toString().trim();;
                    originalMciuNo = ""+mciuNoEdit.getText().toString().trim();;
                    originalMcpuNo = ""+mcpuNoEdit.getText().toString().trim();;
                    originalMcbeNo = ""+mcbeNoEdit.getText().toString().trim();;
                    originalInverterNo = ""+inverterNoEdit.getText().toString().trim();;
                    originalPgNo = ""+pgNoEdit.getText().toString().trim();;
                }else{
                    // An unsuccessful reply hides the panel, blanks all eight device fields and
                    // shows the input_ele_no toast. inmacBean, eleNo and the snapshots keep their
                    // earlier values.
                    if(infoLayout.getVisibility() == View.VISIBLE){
                        infoLayout.setVisibility(View.GONE);
                    }
                    macIdEdit.setText("");
                    simIdEdit.setText("");
                    mcuNoEdit.setText("");
                    mciuNoEdit.setText("");
                    mcpuNoEdit.setText("");
                    mcbeNoEdit.setText("");
                    inverterNoEdit.setText("");
                    pgNoEdit.setText("");
                    Toast.makeText(McirSimCardActivity.this, ""+getResources().getString(R.string.input_ele_no), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Handles clicks for every view that initViews registers. Scan buttons start CaptureActivity
     * with a ZxingConfig and a request code. Help icons open a CameraHelpDialog, passing it a
     * different number per field. The submit button starts a first, unconfirmed bind attempt.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The setup menu offers two lookup scans. Their results are not written into the form:
            // onActivityResult sends them to queryMacInfo or querySimInfo, which only show where
            // that device is registered.
            case R.id.qrSetupButton:
                QrCodeSetupSelectDialog setupSelectDialog = new QrCodeSetupSelectDialog(this);
                setupSelectDialog.show();
                setupSelectDialog.setOnSelectListener(new QrCodeSetupSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelectMcir() {
                        // The MCIR lookup scan turns barcode decoding off, so only QR-style codes
                        // are read; the SIM scan below turns it on.
                        Intent intent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setDecodeBarCode(false); // 是否识别条形码 true or false
                        config.setFullScreenScan(false); //是否全屏扫描
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, mcirMacScanCode);
                        setupSelectDialog.dismiss();
                    }

                    @Override
                    public void onSelectSim() {
                        Intent intent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setDecodeBarCode(true); // 是否识别条形码 true or false
                        config.setFullScreenScan(false); //是否全屏扫描
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, simQrScanCode);
                        setupSelectDialog.dismiss();
                    }
                });
                break;
            case R.id.backButton:
                finish();
                break;
            // The COP scan is QR-only, like the MCIR scans. Its result loads a whole elevator
            // record through fetchCopInfo instead of filling a single field.
            case R.id.copScanButton:
                Intent intent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setDecodeBarCode(false); // 是否识别条形码 true or false
                config.setFullScreenScan(false); //是否全屏扫描
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, copScanCode);
                break;
            case R.id.cop_help_icon:
                new CopHelpDialog(McirSimCardActivity.this).show();
                break;
            // An empty or whitespace-only number shows a toast and hides the panel without calling
            // the server.
            case R.id.searchButton:
                if(TextUtils.isEmpty(elevatorNoEdit.getText().toString().trim())){
                    Toast.makeText(this, ""+getResources().getString(R.string.please_input_elevator_no), Toast.LENGTH_SHORT).show();
                    if(infoLayout.getVisibility() == View.VISIBLE){
                        infoLayout.setVisibility(View.GONE);
                    }
                    return;
                }
                // The keyboard is hidden before the search starts, so it does not cover the
                // results or the list dialog that may follow.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchElevator(elevatorNoEdit.getText().toString().trim());
                break;
            // Fills the MAC field itself (code 114), using the same QR-only setting and the same
            // MAC parsing as the setup-menu lookup.
            case R.id.mcirScanButton:
                Intent mcirIntent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig mcirConfig = new ZxingConfig();
                mcirConfig.setDecodeBarCode(false); // 是否识别条形码 true or false
                mcirConfig.setFullScreenScan(false); //是否全屏扫描
                mcirIntent.putExtra("zxingConfig", mcirConfig);
                startActivityForResult(mcirIntent, mcirMacFieldScanCode);
                break;
            case R.id.mcirHelpIcon:
                CameraHelpDialog cameraHelpDialog = new CameraHelpDialog(McirSimCardActivity.this);
                cameraHelpDialog.show();
                cameraHelpDialog.setData(7);
                break;
            // The SIM and the six device scans accept barcodes as well as QR codes. Each has its
            // own request code, so its result lands in the matching field.
            case R.id.simScanButton:
                Intent simIntent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig simConfig = new ZxingConfig();
                simConfig.setDecodeBarCode(true); // 是否识别条形码 true or false
                simConfig.setFullScreenScan(false); //是否全屏扫描
                simIntent.putExtra("zxingConfig", simConfig);
                startActivityForResult(simIntent, simFieldScanCode);
                break;
            case R.id.simHelpIcon:
                CameraHelpDialog simHelpDialog = new CameraHelpDialog(McirSimCardActivity.this);
                simHelpDialog.show();
                simHelpDialog.setData(8);
                break;
            case R.id.mcuScanButton:
                Intent mcuIntent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig mcuConfig = new ZxingConfig();
                mcuConfig.setDecodeBarCode(true); // 是否识别条形码 true or false
                mcuConfig.setFullScreenScan(false); //是否全屏扫描
                mcuIntent.putExtra("zxingConfig", mcuConfig);
                startActivityForResult(mcuIntent, mcuScanCode);
                break;
            case R.id.mcuHelpIcon:
                CameraHelpDialog mcuHelpDialog = new CameraHelpDialog(McirSimCardActivity.this);
                mcuHelpDialog.show();
                mcuHelpDialog.setData(2);
                break;
            case R.id.mciuScanButton:
                Intent mciuIntent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig mciuConfig = new ZxingConfig();
                mciuConfig.setDecodeBarCode(true); // 是否识别条形码 true or false
                mciuConfig.setFullScreenScan(false); //是否全屏扫描
                mciuIntent.putExtra("zxingConfig", mciuConfig);
                startActivityForResult(mciuIntent, mciuScanCode);
                break;
            case R.id.mciuHelpIcon:
                CameraHelpDialog mciuHelpDialog = new CameraHelpDialog(McirSimCardActivity.this);
                mciuHelpDialog.show();
                mciuHelpDialog.setData(5);
                break;
            case R.id.mcpuScanButton:
                Intent mcpuIntent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig mcpuConfig = new ZxingConfig();
                mcpuConfig.setDecodeBarCode(true); // 是否识别条形码 true or false
                mcpuConfig.setFullScreenScan(false); //是否全屏扫描
                mcpuIntent.putExtra("zxingConfig", mcpuConfig);
                startActivityForResult(mcpuIntent, mcpuScanCode);
                break;
            case R.id.mcpuHelpIcon:
                CameraHelpDialog mcpuHelpDialog = new CameraHelpDialog(McirSimCardActivity.this);
                mcpuHelpDialog.show();
                mcpuHelpDialog.setData(4);
                break;
            case R.id.mcbeScanButton:
                Intent mcbeIntent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig mcbeConfig = new ZxingConfig();
                mcbeConfig.setDecodeBarCode(true); // 是否识别条形码 true or false
                mcbeConfig.setFullScreenScan(false); //是否全屏扫描
                mcbeIntent.putExtra("zxingConfig", mcbeConfig);
                startActivityForResult(mcbeIntent, mcbeScanCode);
                break;
            case R.id.mcbeHelpIcon:
                CameraHelpDialog mcbeHelpDialog = new CameraHelpDialog(McirSimCardActivity.this);
                mcbeHelpDialog.show();
                mcbeHelpDialog.setData(6);
                break;
            case R.id.inverterScanButton:
                Intent inverterIntent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig inverterConfig = new ZxingConfig();
                inverterConfig.setDecodeBarCode(true); // 是否识别条形码 true or false
                inverterConfig.setFullScreenScan(false); //是否全屏扫描
                inverterIntent.putExtra("zxingConfig", inverterConfig);
                startActivityForResult(inverterIntent, inverterScanCode);
                break;
            case R.id.inverterHelpIcon:
                CameraHelpDialog inverterHelpDialog = new CameraHelpDialog(McirSimCardActivity.this);
                inverterHelpDialog.show();
                inverterHelpDialog.setData(1);
                break;
            case R.id.pgScanButton:
                Intent pgIntent = new Intent(McirSimCardActivity.this, CaptureActivity.class);
                ZxingConfig pgConfig = new ZxingConfig();
                pgConfig.setDecodeBarCode(true); // 是否识别条形码 true or false
                pgConfig.setFullScreenScan(false); //是否全屏扫描
                pgIntent.putExtra("zxingConfig", pgConfig);
                startActivityForResult(pgIntent, pgScanCode);
                break;
            case R.id.pgHelpIcon:
                CameraHelpDialog pgHelpDialog = new CameraHelpDialog(McirSimCardActivity.this);
                pgHelpDialog.show();
                pgHelpDialog.setData(3);
                break;
            // The first submit always passes isConfirmed false and showConfirm true. Later
            // attempts with other arguments come only from the dialogs inside submitPair.
            case R.id.submitButton:
                submitPair(false, true);
                break;
            default:break;
        }
    }

    /**
     * Posts the typed number as elevatorNo to the searchinno endpoint and branches on the number
     * of matches. With two or more, a list dialog lets the user pick one. With exactly one, that
     * match is loaded at once. With none, or a null list or data, the form is cleared. In every
     * matching case the chosen ele_id and ele_no go to fetchMcirInfo.
     */
    private void searchElevator(String no) {
        Map<String, String> params = new HashMap<>();
        params.put("elevatorNo", no);
        ApiClient.post(ServerConfig.getHostUrl() + "jse/v1/api/mcir/searchinno", params, new ProgressSubscriber<EleListBean>(this, true){
            @Override
            protected void onAlError(int code, String message) {
                Log.e("huang", "code=" + code + ",message=" + message);
            }

            @Override
            protected void onAlSuccess(ApiResult<EleListBean> re) {
                Log.e("huang","eleListBeanAlInfo="+re.getData());
                // Example: a search for "12" that returns elevators "120" and "121" opens
                // EleListDialog. Picking "121" writes it into the search field and loads its
                // record.
                if(re.getData() != null && re.getData().getList() != null && re.getData().getList().size()>1){
                    EleListDialog eleListDialog = new EleListDialog(McirSimCardActivity.this, re.getData().getList());
                    eleListDialog.show();
                    eleListDialog.setOnItemClickListener(new EleListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(String eleId, String eleNo, int position) {
                            elevatorNoEdit.setText(""+eleNo);
                            elevatorNoEdit.setSelection(elevatorNoEdit.getText().toString().length());
                            fetchMcirInfo(eleId, eleNo);
                        }
                    });
                }else if(re.getData() != null && re.getData().getList() != null && re.getData().getList().size()==1){
                    // With a single match, its number replaces the partial input and the cursor
                    // moves to the end before the record is fetched.
                    elevatorNoEdit.setText(""+re.getData().getList().get(0).getEle_no());
                    elevatorNoEdit.setSelection(elevatorNoEdit.getText().toString().length());
                    fetchMcirInfo(re.getData().getList().get(0).getEle_id(),re.getData().getList().get(0).getEle_no());
                }else{
                    // Without a match, the same clearing as an unsuccessful fetchMcirInfo runs.
                    // inmacBean and eleNo are left unchanged here too.
                    if(infoLayout.getVisibility() == View.VISIBLE){
                        infoLayout.setVisibility(View.GONE);
                    }
                    macIdEdit.setText("");
                    simIdEdit.setText("");
                    mcuNoEdit.setText("");
                    mciuNoEdit.setText("");
                    mcpuNoEdit.setText("");
                    mcbeNoEdit.setText("");
                    inverterNoEdit.setText("");
                    pgNoEdit.setText("");
                    Toast.makeText(McirSimCardActivity.this, ""+getResources().getString(R.string.input_ele_no), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcir_sim_card);
        // type must be read before initViews, which uses it to decide which fields are shown and
        // marked as required.
        type = getIntent().getIntExtra("type", 0);
        // Permissions are checked after the views exist. Nothing in this class waits for the
        // permission result before allowing a scan.
        initViews();
        checkPermissions();
    }

    /**
     * Binds every view, registers this activity as the click listener for all clickable ones, and
     * lays out the form for the current type.
     */
    private void initViews() {
        backButton = findViewById(R.id.backButton);
        titleText = findViewById(R.id.titleText);
        qrSetupButton = findViewById(R.id.qrSetupButton);
        copScanButton = findViewById(R.id.copScanButton);
        copHelpIcon = findViewById(R.id.cop_help_icon);
        elevatorNoEdit = findViewById(R.id.elevatorNoEdit);
        searchButton = findViewById(R.id.searchButton);
        infoLayout = findViewById(R.id.infoLayout);
        mcirScanButton = findViewById(R.id.mcirScanButton);
        mcirHelpIcon = findViewById(R.id.mcirHelpIcon);
        macIdEdit = findViewById(R.id.macIdEdit);
        simScanButton = findViewById(R.id.simScanButton);
        simHelpIcon = findViewById(R.id.simHelpIcon);
        simIdEdit = findViewById(R.id.simIdEdit);
        extraInfoLayout = findViewById(R.id.extraInfoLayout);
        mcuScanButton = findViewById(R.id.mcuScanButton);
        mcuHelpIcon = findViewById(R.id.mcuHelpIcon);
        mcuNoEdit = findViewById(R.id.mcuNoEdit);
        mciuScanButton = findViewById(R.id.mciuScanButton);
        mciuHelpIcon = findViewById(R.id.mciuHelpIcon);
        mciuNoEdit = findViewById(R.id.mciuNoEdit);
        mcpuScanButton = findViewById(R.id.mcpuScanButton);
        mcpuHelpIcon = findViewById(R.id.mcpuHelpIcon);
        mcpuNoEdit = findViewById(R.id.mcpuNoEdit);
        mcbeScanButton = findViewById(R.id.mcbeScanButton);
        mcbeHelpIcon = findViewById(R.id.mcbeHelpIcon);
        mcbeNoEdit = findViewById(R.id.mcbeNoEdit);
        inverterScanButton = findViewById(R.id.inverterScanButton);
        inverterHelpIcon = findViewById(R.id.inverterHelpIcon);
        inverterNoEdit = findViewById(R.id.inverterNoEdit);
        pgScanButton = findViewById(R.id.pgScanButton);
        pgHelpIcon = findViewById(R.id.pgHelpIcon);
        pgNoEdit = findViewById(R.id.pgNoEdit);
        submitButton = findViewById(R.id.submitButton);
        macLabel = findViewById(R.id.macLabel);
        simLabel = findViewById(R.id.simLabel);
        mcuLabel = findViewById(R.id.mcuLabel);
        mciuLabel = findViewById(R.id.mciuLabel);
        mcpuLabel = findViewById(R.id.mcpuLabel);
        mcbeLabel = findViewById(R.id.mcbeLabel);
        inverterLabel = findViewById(R.id.inverterLabel);
        pgLabel = findViewById(R.id.pgLabel);

        // 设置点击监听器
        qrSetupButton.setOnClickListener(this);
        // Each registered view must also have a case in onClick, or its clicks are ignored.
        backButton.setOnClickListener(this);
        copScanButton.setOnClickListener(this);
        copHelpIcon.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        mcirScanButton.setOnClickListener(this);
        mcirHelpIcon.setOnClickListener(this);
        simScanButton.setOnClickListener(this);
        simHelpIcon.setOnClickListener(this);
        mcuScanButton.setOnClickListener(this);
        mcuHelpIcon.setOnClickListener(this);
        mciuScanButton.setOnClickListener(this);
        mciuHelpIcon.setOnClickListener(this);
        mcpuScanButton.setOnClickListener(this);
        mcpuHelpIcon.setOnClickListener(this);
        mcbeScanButton.setOnClickListener(this);
        mcbeHelpIcon.setOnClickListener(this);
        inverterScanButton.setOnClickListener(this);
        inverterHelpIcon.setOnClickListener(this);
        pgScanButton.setOnClickListener(this);
        pgHelpIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 根据type显示不同的初始状态
        infoLayout.setVisibility(View.GONE);
        // The info panel starts hidden in both modes and only appears once a record loads.
        if (type == 1) {
            // 显示完整表单
            extraInfoLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.mcir_sim_setting_title));
            // 设置红色星号标识必填项
            macLabel.setText("* "+macLabel.getText().toString().trim());
            // Every label is trimmed and given a "* " prefix. The span below colours only the
            // first character, so "MAC" becomes "* MAC" with just the asterisk in red.
            simLabel.setText("* "+simLabel.getText().toString().trim());
            mcuLabel.setText("* "+mcuLabel.getText().toString().trim());
            mciuLabel.setText("* "+mciuLabel.getText().toString().trim());
            mcpuLabel.setText("* "+mcpuLabel.getText().toString().trim());
            mcbeLabel.setText("* "+mcbeLabel.getText().toString().trim());
            inverterLabel.setText("* "+inverterLabel.getText().toString().trim());
            pgLabel.setText("* "+pgLabel.getText().toString().trim());
            // One ForegroundColorSpan instance is attached to all eight builders, each time over
            // the range 0 to 1 of that builder's own text.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder macText = new SpannableStringBuilder(macLabel.getText().toString());
            SpannableStringBuilder simText = new SpannableStringBuilder(simLabel.getText().toString());
            SpannableStringBuilder mcuText = new SpannableStringBuilder(mcuLabel.getText().toString());
            SpannableStringBuilder mciuText = new SpannableStringBuilder(mciuLabel.getText().toString());
            SpannableStringBuilder mcpuText = new SpannableStringBuilder(mcpuLabel.getText().toString());
            SpannableStringBuilder mcbeText = new SpannableStringBuilder(mcbeLabel.getText().toString());
            SpannableStringBuilder inverterText = new SpannableStringBuilder(inverterLabel.getText().toString());
            SpannableStringBuilder pgText = new SpannableStringBuilder(pgLabel.getText().toString());
            macText.setSpan(
                    colorSpan,
                    0, // 开始位置
                    1, // 结束位置（不包含该位置）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            simText.setSpan(
                    colorSpan,
                    0, // 开始位置
                    1, // 结束位置（不包含该位置）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mcuText.setSpan(
                    colorSpan,
                    0, // 开始位置
                    1, // 结束位置（不包含该位置）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mciuText.setSpan(
                    colorSpan,
                    0, // 开始位置
                    1, // 结束位置（不包含该位置）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mcpuText.setSpan(
                    colorSpan,
                    0, // 开始位置
                    1, // 结束位置（不包含该位置）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mcbeText.setSpan(
                    colorSpan,
                    0, // 开始位置
                    1, // 结束位置（不包含该位置）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            inverterText.setSpan(
                    colorSpan,
                    0, // 开始位置
                    1, // 结束位置（不包含该位置）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            pgText.setSpan(
                    colorSpan,
                    0, // 开始位置
                    1, // 结束位置（不包含该位置）
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // The labels must be reset to the span-carrying builders; the plain strings set
            // earlier carry no colour.
            macLabel.setText(macText);
            simLabel.setText(simText);
            mcuLabel.setText(mcuText);
            mciuLabel.setText(mciuText);
            mcpuLabel.setText(mcpuText);
            mcbeLabel.setText(mcbeText);
            inverterLabel.setText(inverterText);
            pgLabel.setText(pgText);
        } else {
            // 隐藏额外设备部分
            extraInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A SIM ID must be exactly 19 ASCII digits, so a 20-digit or 18-digit value fails.
     * isValidMacId below requires exactly 12 ASCII letters or digits of either case. Letters
     * beyond A–F pass, so "ZZZZZZZZZZZZ" counts as valid.
     */
    private boolean isValidSimId(String simId) {
        // SIM卡ID为19位数字
        return simId.matches("^[0-9]{19,19}$");
    }

    /**
     * 检查MAC地址是否有效
     */
    private boolean isValidMacId(String macId) {
        // MAC为12位字母或数字
        return macId.matches("^[a-z0-9A-Z]{12,12}$");
    }


    /**
     * Requests camera and external-storage read/write with request code 1. Both branches send the
     * same request, so the rationale check does not change what happens.
     */
    private void requestPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            // 直接发起请求
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * On API levels below 23 the check is skipped, since permissions there are granted at install
     * time. On newer levels a request is made when any one of the three permissions is missing.
     */
    public void checkPermissions() {
        boolean apiLow23 = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        boolean permissions = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!apiLow23 && !permissions) {
            requestPermissions();
        }
    }

    /**
     * Only forwards to the superclass; a denial is not handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles results only when resultCode is RESULT_OK and the intent is non-null, and reads the
     * decoded text from the "codedContent" extra. MAC scans are parsed and checked, SIM scans must
     * be exactly 19 digits, and the six device scans accept any non-empty text. A cancelled or
     * empty scan changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == mcirMacScanCode && resultCode == RESULT_OK) {
            if (intent != null) {
                // The parsing below works on the raw scanned text, which may hold several
                // comma-separated fields.
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描MCIR结果="+content);
                boolean deviceFlag = false;
                // Only text with at least one comma is searched. The first part that starts with
                // "MAC:" becomes the content, with every "MAC:" removed. Example:
                // "SN:77,MAC:A1B2C3D4E5F6" gives "A1B2C3D4E5F6". If no part matches, the full text
                // is kept.
                String[] mMacIdTemp = content.split(",");
                if(mMacIdTemp.length > 1){
                    for (int i = 0; i < mMacIdTemp.length; i++) {
                        if (mMacIdTemp[i].startsWith("MAC:")) {
                            content = mMacIdTemp[i].replace("MAC:", "");
                            deviceFlag = true;
                            break;
                        }
                    }
                }

                // 处理扫描结果，超长内容截取前12位后直接接受
                if(content.length() > 12){
                    // Text longer than 12 characters is cut to its first 12 and accepted without
                    // the format check. Example: "0123456789ABCDEF" becomes "0123456789AB".
                    content = content.substring(0,12);
                    deviceFlag = true;
                }
                // deviceFlag lets a value found through a "MAC:" part, or one that was truncated,
                // skip isValidMacId. Only short plain text must match the 12-character pattern.
                if (isValidMacId(content) || deviceFlag) {
                    queryMacInfo(content);
                } else {
                    new CameraDialog(McirSimCardActivity.this, false, "" + getResources().getString(R.string.invalid_sim_id)).show();
                }
            }
        }else if(requestCode == simQrScanCode && resultCode == RESULT_OK){
            // The lookup scan passes the raw text to isValidSimId with no trimming or splitting,
            // so any extra character makes it fail.
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描SIM结果="+content);
                // 处理扫描结果
                if (isValidSimId(content)) {
                    querySimInfo(content);
                } else {
                    new CameraDialog(McirSimCardActivity.this, false, "" + getResources().getString(R.string.scan_sim_id_fail)).show();
                }
            }
        }else if(requestCode == copScanCode && resultCode == RESULT_OK){
            // Any non-empty COP text is sent to the server; the server decides whether it names an
            // elevator.
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描COP结果="+content);
                if(!TextUtils.isEmpty(content)){
                    fetchCopInfo(content);
                }
            }
        }else if(requestCode == mcirMacFieldScanCode && resultCode == RESULT_OK){
            // Same MAC parsing as the lookup branch above, but an accepted value goes into
            // macIdEdit instead of being queried.
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描MCIR结果="+content);
                boolean deviceFlag = false;
                String[] mMacIdTemp = content.split(",");
                if(mMacIdTemp.length > 1){
                    for (int i = 0; i < mMacIdTemp.length; i++) {
                        if (mMacIdTemp[i].startsWith("MAC:")) {
                            content = mMacIdTemp[i].replace("MAC:", "");
                            deviceFlag = true;
                            break;
                        }
                    }
                }

                // 处理扫描结果，超长内容截取前12位后直接接受
                if(content.length() > 12){
                    content = content.substring(0,12);
                    deviceFlag = true;
                }
                if (isValidMacId(content) || deviceFlag) {
                    macIdEdit.setText(content);
                    macIdEdit.setSelection(macIdEdit.getText().toString().trim().length());
                } else {
                    new CameraDialog(McirSimCardActivity.this, false, "" + getResources().getString(R.string.invalid_sim_id)).show();
                }
            }
        }else if(requestCode == simFieldScanCode && resultCode == RESULT_OK){
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描SIM结果="+content);
                // 处理扫描结果
                if (isValidSimId(content)) {
                    // A valid SIM ID replaces the field text and the cursor moves to the end; an
                    // invalid one leaves the field as it was.
                    simIdEdit.setText(content);
                    simIdEdit.setSelection(simIdEdit.getText().toString().trim().length());
                } else {
                    new CameraDialog(McirSimCardActivity.this, false, "" + getResources().getString(R.string.scan_sim_id_fail)).show();
                }
            }
        }else if(requestCode == mcuScanCode && resultCode == RESULT_OK){
            // The device-number scans do no format checks, so any non-empty decoded text replaces
            // the field.
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描MCU结果="+content);
                if (!TextUtils.isEmpty(content)) {
                    mcuNoEdit.setText(content);
                    mcuNoEdit.setSelection(mcuNoEdit.getText().toString().trim().length());
                }
            }
        }else if(requestCode == mciuScanCode && resultCode == RESULT_OK){
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描MCIU结果="+content);
                if (!TextUtils.isEmpty(content)) {
                    mciuNoEdit.setText(content);
                    mciuNoEdit.setSelection(mciuNoEdit.getText().toString().trim().length());
                }
            }
        }else if(requestCode == mcpuScanCode && resultCode == RESULT_OK){
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描MCPU结果="+content);
                if (!TextUtils.isEmpty(content)) {
                    mcpuNoEdit.setText(content);
                    mcpuNoEdit.setSelection(mcpuNoEdit.getText().toString().trim().length());
                }
            }
        }else if(requestCode == mcbeScanCode && resultCode == RESULT_OK){
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描MCBE结果="+content);
                if (!TextUtils.isEmpty(content)) {
                    mcbeNoEdit.setText(content);
                    mcbeNoEdit.setSelection(mcbeNoEdit.getText().toString().trim().length());
                }
            }
        }else if(requestCode == inverterScanCode && resultCode == RESULT_OK){
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描变频器结果="+content);
                if (!TextUtils.isEmpty(content)) {
                    inverterNoEdit.setText(content);
                    inverterNoEdit.setSelection(inverterNoEdit.getText().toString().trim().length());
                }
            }
        }else if(requestCode == pgScanCode && resultCode == RESULT_OK){
            if (intent != null) {
                String content = intent.getStringExtra("codedContent");
                Log.e("huang", "扫描PG结果="+content);
                if (!TextUtils.isEmpty(content)) {
                    pgNoEdit.setText(content);
                    pgNoEdit.setSelection(pgNoEdit.getText().toString().trim().length());
                }
            }
        }
    }

    /**
     * Validates the form, checks the elevator number, optionally asks for confirmation, then posts
     * the bind request. isConfirmed is sent to the server as "confirmed". showConfirm controls
     * only the unchanged-values prompt and is false only when that prompt's OK re-enters this
     * method.
     */
    private void submitPair(boolean isConfirmed, boolean showConfirm){
        // Nothing happens until a record has loaded; without one there is no ele_id to bind to.
        if(inmacBean == null){
            return;
        }
        // In the short form, at least one of MAC and SIM is required, and each one that is filled
        // must be valid. Example: an empty MAC with a 19-digit SIM passes; a 10-character MAC
        // fails however the SIM is set. The six extra numbers are not checked here.
        if(type == 0){
            if(TextUtils.isEmpty(macIdEdit.getText().toString().trim()) && TextUtils.isEmpty(simIdEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_mac_id_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(!TextUtils.isEmpty(macIdEdit.getText().toString().trim()) && !isValidMacId(macIdEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.invalid_mac_id), Toast.LENGTH_SHORT).show();
                return;
            }
            if(!TextUtils.isEmpty(simIdEdit.getText().toString().trim()) && !isValidSimId(simIdEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.invalid_sim_id_tip), Toast.LENGTH_SHORT).show();
                return;
            }
        }else if(type == 1){
            // In the full form all eight values are required. The checks run in a fixed order and
            // stop at the first failure, so only one toast is shown at a time.
            if(TextUtils.isEmpty(macIdEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_mac_id_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(simIdEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_sim_id_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(!isValidMacId(macIdEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.invalid_mac_id), Toast.LENGTH_SHORT).show();
                return;
            }
            if(!isValidSimId(simIdEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.invalid_sim_id_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(mcuNoEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_mcu_no_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(mciuNoEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_mciu_no_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(mcpuNoEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_mcpu_no_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(mcbeNoEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_mcbe_no_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(inverterNoEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_inverter_no_tip), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(pgNoEdit.getText().toString().trim())){
                Toast.makeText(this, ""+getResources().getString(R.string.input_pg_no_tip), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The bind targets inmacBean's elevator, so if the user edited the elevator number after
        // loading, ElevatorIdEditDialog is shown and nothing is sent until a search loads the
        // edited number.
        if (!eleNo.equals(elevatorNoEdit.getText().toString().trim())){
            ElevatorIdEditDialog elevatorIdEditDialog = new ElevatorIdEditDialog(this);
            elevatorIdEditDialog.show();
            return;
        }
        if(showConfirm){
            // The prompt appears only when every one of the eight fields equals a non-empty
            // snapshot. If any snapshot was empty, or any field changed, the request goes out
            // directly.
            if(!TextUtils.isEmpty(originalMacId) && originalMacId.equals(macIdEdit.getText().toString().trim())
            && !TextUtils.isEmpty(originalSimId) && originalSimId.equals(simIdEdit.getText().toString().trim())
            && !TextUtils.isEmpty(originalMcuNo) && originalMcuNo.equals(mcuNoEdit.getText().toString().trim())
            && !TextUtils.isEmpty(originalMciuNo) && originalMciuNo.equals(mciuNoEdit.getText().toString().trim())
            && !TextUtils.isEmpty(originalMcpuNo) && originalMcpuNo.equals(mcpuNoEdit.getText().toString().trim())
            && !TextUtils.isEmpty(originalMcbeNo) && originalMcbeNo.equals(mcbeNoEdit.getText().toString().trim())
            && !TextUtils.isEmpty(originalInverterNo) && originalInverterNo.equals(inverterNoEdit.getText().toString().trim())
            && !TextUtils.isEmpty(originalPgNo) && originalPgNo.equals(pgNoEdit.getText().toString().trim())){
                McirSimPairTipDialog tipDialog = new McirSimPairTipDialog(McirSimCardActivity.this);
                tipDialog.show();
                tipDialog.setData();
                tipDialog.setOnClickOkListener(new McirSimPairTipDialog.OnClickOkListener() {
                    @Override
                    public void onClickOk() {
                        // The OK path calls this method again with showConfirm false, which skips
                        // this prompt but runs every check above again.
                        submitPair(isConfirmed, false);
                    }
                });
                return;
            }
        }
        // A Retrofit client is built on each call from the shared HTTP client and the configured
        // host.
        BindDeviceApi repository = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build().create(BindDeviceApi.class);
        // ele_id is required. This check comes after the confirmation prompt, so a record without
        // ele_id can still show that prompt before the submit_params_lose toast.
        HashMap<String, Object> body = new HashMap<>();
        if (!TextUtils.isEmpty(inmacBean.getData().getEle_id())) {
            body.put("ele_id", inmacBean.getData().getEle_id());
        }else{
            Toast.makeText(this, ""+getResources().getString(R.string.submit_params_lose), Toast.LENGTH_SHORT).show();
            return;
        }
        body.put("mac_id", macIdEdit.getText().toString().trim());
        body.put("sim_id", simIdEdit.getText().toString().trim());
        // A missing mcir_id is sent as an empty string rather than left out of the body.
        if(!TextUtils.isEmpty(inmacBean.getData().getMcir_id())){
            body.put("mcir_id", inmacBean.getData().getMcir_id());
        }else{
            body.put("mcir_id", "");
        }
        body.put("confirmed", isConfirmed);
        // All six device numbers are sent in both modes. In the short form they hold whatever the
        // last load put into the hidden fields.
        body.put("mcu_no", mcuNoEdit.getText().toString().trim());
        body.put("mciu_no", mciuNoEdit.getText().toString().trim());
        body.put("mcpu_no", mcpuNoEdit.getText().toString().trim());
        body.put("mcbe_no", mcbeNoEdit.getText().toString().trim());
        body.put("inverter_no", inverterNoEdit.getText().toString().trim());
        body.put("pg_no", pgNoEdit.getText().toString().trim());
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(McirSimCardActivity.this);
        // The loading dialog cannot be cancelled, so it stays until onError or onComplete
        // dismisses it.
        circleLoadingDialog.setCancelable(false);
        circleLoadingDialog.show();
        repository.bindDevice(body)
            .subscribeOn(IoScheduler.getIo())
            .observeOn(AndroidSchedulers.getMain())
            .subscribe(new ApiObserver<PairBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(@NonNull PairBean pairBean) {
                    Log.e("huang", "inmacBean.getCode===" + pairBean.toString() + ",code=" + pairBean.getCode());
                    // Code 100 means the bind succeeded. Closing the success dialog searches eleNo
                    // again, which reloads the record and refreshes the snapshots from the server.
                    if (pairBean.getCode() == 100) {
                        CameraDialog cameraDialog = new CameraDialog(McirSimCardActivity.this, true, ""+getResources().getString(R.string.pair_success));
                        cameraDialog.show();
                        cameraDialog.setOnClickDismissListener(new CameraDialog.OnClickDismissListener() {
                            @Override
                            public void onClickDismiss() {
                               searchElevator(eleNo);
                            }
                        });
                    } else if(pairBean.getCode() == 312){
                        // Code 312 shows, for each device, the elevator number the server returns
                        // for it, taken from the pairBean data. In the full form the dialog is
                        // switched to type 1 first.
                        McirSimPairTipDialog mcirSimPairTipDialog = new McirSimPairTipDialog(McirSimCardActivity.this);
                        mcirSimPairTipDialog.show();
                        String mac = ""+getResources().getString(R.string.please_confirm_if_change_device);
                        String oldMcirEleNo = pairBean.getData().getMcir_ele_no();
                        String oldSimEleNo = pairBean.getData().getSim_ele_no();
                        String oleMcuEleNo = pairBean.getData().getMcu_ele_no();
                        String oleMciuEleNo = pairBean.getData().getMciu_ele_no();
                        String oleMcpuEleNo = pairBean.getData().getMcpu_ele_no();
                        String oleMcbeEleNo = pairBean.getData().getMcbe_ele_no();
                        String oleInverterEleNo = pairBean.getData().getInverter_ele_no();
                        String oleEmEleNo = pairBean.getData().getPg_ele_no();
                        if(type == 1){
                            mcirSimPairTipDialog.setType(1);
                        }
                        mcirSimPairTipDialog.setData(""+mac, oldMcirEleNo, oldSimEleNo, oleMcuEleNo, oleMciuEleNo, oleMcpuEleNo, oleMcbeEleNo, oleInverterEleNo, oleEmEleNo);
                        mcirSimPairTipDialog.setOnClickOkListener(new McirSimPairTipDialog.OnClickOkListener() {
                            @Override
                            public void onClickOk() {
                                // Accepting resubmits with confirmed set to true. showConfirm is
                                // true again, so the unchanged-values prompt can appear once more
                                // before the request is sent.
                                submitPair(true, true);
                            }
                        });
                    } else if(pairBean.getCode() == 501){
                        // Codes 501 and 200 each show a failure dialog; any other code shows
                        // nothing beyond the log line.
                        CameraDialog cameraDialog = new CameraDialog(McirSimCardActivity.this, false, ""+getResources().getString(R.string.password_can_power_error));
                        cameraDialog.show();
                    } else if(pairBean.getCode() == 200){
                        CameraDialog cameraDialog = new CameraDialog(McirSimCardActivity.this, false, ""+getResources().getString(R.string.pair_fail));
                        cameraDialog.show();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.e("huang", "e=" + e.getMessage());
                    // On an error only the loading dialog is closed; the form keeps its contents,
                    // so the user can submit again.
                    circleLoadingDialog.dismiss();
                }

                @Override
                public void onComplete() {
                    circleLoadingDialog.dismiss();
                }
            });
    }

    /**
     * Looks up where a scanned SIM ID is registered and shows it in an InformationDialog with mode
     * 1. The parameter named inmacBean in onNext shadows the field, so this lookup never changes
     * the loaded record.
     */
    private void querySimInfo(String trim) {
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(McirSimCardActivity.this);
        circleLoadingDialog.show();
        BindDeviceApi repository = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build().create(BindDeviceApi.class);
        Observable<InmacBean> simObservable = repository.getSimInfo(trim);
        Log.e("huang", "sim=="+trim);
        simObservable.subscribeOn(IoScheduler.getIo())
                .observeOn(AndroidSchedulers.getMain())
                .subscribe(new ApiObserver<InmacBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull InmacBean inmacBean) {
                        // A code-100 reply lacking either sim_id or ele_no shows nothing; any
                        // other code shows the sim_no_positioning dialog.
                        if (inmacBean.getCode() == 100) {
                            if (!TextUtils.isEmpty(inmacBean.getData().getSim_id()) && !TextUtils.isEmpty(inmacBean.getData().getEle_no())) {
                                InformationDialog informationDialog = new InformationDialog(McirSimCardActivity.this);
                                informationDialog.show();
                                informationDialog.setData(1, inmacBean.getData().getMac_id(), inmacBean.getData().getSim_id(), inmacBean.getData().getEle_no());
                            }
                        } else {
                            new CameraDialog(McirSimCardActivity.this, false, "" + getResources().getString(R.string.sim_no_positioning)).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        circleLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * MAC counterpart of querySimInfo: it uses getMacInfo, mode 0 and the MCIR error text, and
     * likewise leaves the loaded record alone.
     */
    private void queryMacInfo(String content) {
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(McirSimCardActivity.this);
        circleLoadingDialog.show();
        BindDeviceApi repository = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build().create(BindDeviceApi.class);
        repository.getMacInfo(content)
                .subscribeOn(IoScheduler.getIo())
                .observeOn(AndroidSchedulers.getMain())
                .subscribe(new ApiObserver<InmacBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull InmacBean inmacBean) {
                        if (inmacBean.getCode() == 100) {
                            if (!TextUtils.isEmpty(inmacBean.getData().getMac_id()) && !TextUtils.isEmpty(inmacBean.getData().getEle_no())) {
                                InformationDialog informationDialog = new InformationDialog(McirSimCardActivity.this);
                                informationDialog.show();
                                informationDialog.setData(0, inmacBean.getData().getMac_id(), inmacBean.getData().getSim_id(), inmacBean.getData().getEle_no());
                            }
                        } else {
                            new CameraDialog(McirSimCardActivity.this, false, "" + getResources().getString(R.string.mcir_mac_no_positioning)).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        circleLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }
    /**
     * Loads an elevator record from a scanned COP code, the scan-based counterpart of
     * searchElevator plus fetchMcirInfo. A code-100 reply becomes the loaded record and fills
     * every field; any other code clears the form.
     */
    private void fetchCopInfo(String cop) {
        CircleLoadingDialog circleLoadingDialog = new CircleLoadingDialog(McirSimCardActivity.this);
        circleLoadingDialog.show();
        BindDeviceApi repository = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getHostUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build().create(BindDeviceApi.class);
        Observable<InmacBean> copObservable = repository.getCopInfo(cop);
        Log.e("huang", "cci==" + cop);
        copObservable.subscribeOn(IoScheduler.getIo())
                .observeOn(AndroidSchedulers.getMain())
                .subscribe(new ApiObserver<InmacBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull InmacBean re) {
                        Log.e("huang","cci=="+re.getCode());
                        if(re.getCode() == 100){
                            // The whole reply object replaces inmacBean, so ele_id and mcir_id for
                            // submitPair come from this response.
                            inmacBean = re;
                            eleNo = re.getData().getEle_no();
                            if(infoLayout.getVisibility() != View.VISIBLE){
                                infoLayout.setVisibility(View.VISIBLE);
                            }
                            // The elevator-number field is set from the same ele_no as eleNo, so
                            // submitPair's number check passes until the user edits it.
                            elevatorNoEdit.setText(""+re.getData().getEle_no());
                            if(!TextUtils.isEmpty(re.getData().getMac_id())){
                                macIdEdit.setText(""+re.getData().getMac_id());
                            }else{
                                macIdEdit.setText("");
                            }
                            if(!TextUtils.isEmpty(re.getData().getSim_id())){
                                simIdEdit.setText(""+re.getData().getSim_id());
                            }else{
                                simIdEdit.setText("");
                            }
                            if(!TextUtils.isEmpty(re.getData().getMcu_no())){
                                mcuNoEdit.setText(""+re.getData().getMcu_no());
                            }else{
                                mcuNoEdit.setText("");
                            }
                            if(!TextUtils.isEmpty(re.getData().getMciu_no())){
                                mciuNoEdit.setText(""+re.getData().getMciu_no());
                            }else{
                                mciuNoEdit.setText("");
                            }
                            if(!TextUtils.isEmpty(re.getData().getMcpu_no())){
                                mcpuNoEdit.setText(""+re.getData().getMcpu_no());
                            }else{
                                mcpuNoEdit.setText("");
                            }
                            if(!TextUtils.isEmpty(re.getData().getMcbe_no())){
                                mcbeNoEdit.setText(""+re.getData().getMcbe_no());
                            }else{
                                mcbeNoEdit.setText("");
                            }
                            if(!TextUtils.isEmpty(re.getData().getInverter_no())){
                                inverterNoEdit.setText(""+re.getData().getInverter_no());
                            }else{
                                inverterNoEdit.setText("");
                            }
                            if(!TextUtils.isEmpty(re.getData().getPg_no())){
                                pgNoEdit.setText(""+re.getData().getPg_no());
                            }else{
                                pgNoEdit.setText("");
                            }
                            // Snapshots are taken after all fields are filled, as in
                            // fetchMcirInfo, so the unchanged-values prompt compares against this
                            // record.
                            originalMacId = ""+macIdEdit.getText().toString().trim();;
                            originalSimId = ""+simIdEdit.getText().toString().trim();;
                            originalMcuNo = ""+mcuNoEdit.getText().toString().trim();;
                            originalMciuNo = ""+mciuNoEdit.getText().toString().trim();;
                            originalMcpuNo = ""+mcpuNoEdit.getText().toString().trim();;
                            originalMcbeNo = ""+mcbeNoEdit.getText().toString().trim();;
                            originalInverterNo = ""+inverterNoEdit.getText().toString().trim();;
                            originalPgNo = ""+pgNoEdit.getText().toString().trim();;
                        }else{
                            if(infoLayout.getVisibility() == View.VISIBLE){
                                infoLayout.setVisibility(View.GONE);
                            }
                            // Unlike the search path, a failed COP lookup also clears the
                            // elevator-number field. inmacBean and eleNo keep their earlier
                            // values.
                            elevatorNoEdit.setText("");
                            macIdEdit.setText("");
                            simIdEdit.setText("");
                            mcuNoEdit.setText("");
                            mciuNoEdit.setText("");
                            mcpuNoEdit.setText("");
                            mcbeNoEdit.setText("");
                            inverterNoEdit.setText("");
                            pgNoEdit.setText("");
                            Toast.makeText(McirSimCardActivity.this, ""+getResources().getString(R.string.input_ele_no), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        circleLoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        circleLoadingDialog.dismiss();
                    }
                });
    }

}
