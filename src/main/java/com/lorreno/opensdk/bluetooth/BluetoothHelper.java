/*
 * Provisions a Bluetooth LE device with Wi-Fi credentials. startScan looks for a device whose name
 * is "DAP" plus StringUtils.getLastFourStr of the given name, connects over GATT and turns on
 * notifications, and each GATT callback then starts the next step. A successful descriptor write
 * sends the local public key. The device's key reply yields sharedSecret and sends the device-info
 * request, that reply sends the Wi-Fi settings, and a successful Wi-Fi reply ends the session.
 * Data longer than 17 bytes is split into packets held in queue and sent one per successful write
 * callback, and results reach the caller's Handler as message what 0 for success or -1 for
 * failure.
 */
package com.lorreno.opensdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.utils.StringUtils;
import com.lorreno.opensdk.utils.a;
import com.lorreno.opensdk.utils.c;
import com.lorreno.opensdk.utils.d;
import com.lorreno.opensdk.utils.e;
import com.lorreno.opensdk.utils.f;
import com.lorreno.opensdk.utils.g;
import com.lorreno.opensdk.utils.h;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@SuppressLint({ "LongLogTag", "NewApi" })
public class BluetoothHelper {

	
    private static final String TAG = "LCOpenSDK-" + BluetoothHelper.class.getSimpleName();
	// Timeout in milliseconds for the whole scan-connect-provision exchange; when it runs out, the
	// timer disconnects and reports failure.
	private static final int TIME_OUT = 60 * 1000;
	// Service and characteristic UUIDs are looked up again after service discovery and before each
	// write; the last one is the standard Client Characteristic Configuration descriptor, written
	// to turn on notifications.
	private String service_uuid = "0000fdd0-0000-1000-8000-00805f9b34fb" ;
	private String characteristic_write_uuid = "0000fd01-0000-1000-8000-00805f9b34fb";
	private String characteristic_notify_uuid = "0000fd02-0000-1000-8000-00805f9b34fb";
	private String uuid_client_characteristic_config_descriptor = "00002902-0000-1000-8000-00805f9b34fb";
	private BluetoothAdapter mBluetoothAdapter;
	private BluetoothGatt bluetoothGatt ;
	
	// Set from caller threads and from GATT and scan callbacks, so they are volatile; only
	// disconnect clears them.
	private volatile boolean isConnecting ;
	private volatile boolean isScaning ;
	
	private Context mContext;
	/**DAP开头的蓝牙设备名字*/
	private String deviceBleName ="";
	private String productId = "";
	
	private Handler mHandler;
	
	// Largest payload, in bytes, that writeData sends as one packet; longer data is cut into
	// chunks of this size.
	private int DEFAULT_WRITE_DATA_SPLIT_COUNT = 17;
	// Chunk count of the most recent split send; onCharacteristicWrite compares it with the queue
	// size to decide whether more packets remain.
	private int totalNum;
	// Outgoing packets waiting to be written, oldest first; every access is synchronized on the
	// list itself because it is filled by writeData and drained from write callbacks.
	private List<ByteArrayOutputStream> queue = new ArrayList<ByteArrayOutputStream>();

	// Selectors passed to writeHandle, one for each outgoing step of the exchange.
	public static final int WRITE_TYPE_GET_EC_ENCRYPTION = 0 ;
	public static final int WRITE_TYPE_GET_DEVICE_INFO = 16 ;
	public static final int WRITE_TYPE_SET_WIFI_CONFIG = 17 ;
	
	// publicKey4A and privateKey4A are the local pair made for each exchange, and publicKey4B is
	// built from the device's reply; sharedSecret comes from privateKey4A and publicKey4B, and
	// incoming data is decrypted only once publicKey4B and sharedSecret are both set.
	private ECPublicKey publicKey4A;
	private ECPublicKey publicKey4B;
	private ECPrivateKey privateKey4A;
	private byte[] sharedSecret;
	
	private String wifiName = "";
	private String wifiPwd = "";
	
	// Set by the scan callback when the names match and cleared by disconnect.
	private BluetoothDevice bluetoothDevice ;
	// Ticks every second but onTick does nothing; only onFinish matters.
	private CountDownTimer cdt = new CountDownTimer(TIME_OUT,1000) {
		
		@Override
		public void onTick(long millisUntilFinished) {
			
		}
		

		@Override
		public void onFinish() {
			Logger.i(TAG, "CountDownTimer onFinish");
			// Tears down the session before reporting, so a late GATT callback finds no keys or
			// queued packets.
			disconnect();
			if(mHandler!=null ){
				Message message = mHandler.obtainMessage();
				message.what = -1;
				message.sendToTarget();
			}
		}
	};

	
	
	public BluetoothHelper(){

        // A null adapter is only logged here; startScan checks for it again and reports failure.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
			Logger.i(TAG,
					"bluetooth is unaliable");
        }
	}

	/**
	 * 扫描到名字匹配的设备后立即停止扫描并连接
	 */
	private ScanCallback scanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			super.onScanResult(callbackType, result);
			BluetoothDevice device = result.getDevice();

		    Logger.i(TAG, "onScanResult:" + "," + "device:" + device.getName()+",address:"+device.getAddress()+",deviceBleName:" + deviceBleName);
			// Skips devices with no name or the literal name "null" before the exact match against
			// the DAP-prefixed name.
			if(!TextUtils.isEmpty(device.getName()) && !device.getName().equals("null")){
				Logger.i(TAG, "device:" + device.getAddress()+"  "+device.getName()+"  ,deviceBleName:" + deviceBleName);
				if(device.getName().equals(deviceBleName) ){
					// Scanning stops before connecting so later results for the same device do not
					// start more connects; connectDeviceBle's isConnecting guard also catches any
					// result that slips through.
					mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);;
					bluetoothDevice=device;
					connectDeviceBle(device.getAddress());
				}
			}
		}
	} ;


	// Starts pairing by calling createBond through reflection; any failure is only printed, and
	// the result is not reported.
	public void bond(String address) {
		try {
			BluetoothDevice remoteDevice = mBluetoothAdapter
					.getRemoteDevice(address);
			Logger.i(TAG, "开始配对");
			Method m = BluetoothDevice.class.getMethod("createBond");
			m.invoke(remoteDevice);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	// Returns the first bonded device whose name equals the argument exactly (the raw name,
	// without the DAP prefix), or null when the name is empty or nothing matches.
	public BluetoothDevice checkBondedDevice(String deviceBleName) {
		Logger.i(TAG, "checkBondedDevice deviceBleName:" + deviceBleName);
		if(TextUtils.isEmpty(deviceBleName)){
			return null;
		}
		// 查看已配对设备
		BluetoothDevice  device = null ;
		Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
		if (bondedDevices != null && bondedDevices.size() > 0) {
			for (BluetoothDevice bondedDevice : bondedDevices) {
				System.out.println(bondedDevice);
				if(deviceBleName.equals(bondedDevice.getName())){
					device = bondedDevice;
					break;					
				}
			}
		}
		
		return device;
	}

	/**
	 * 连接蓝牙
	 * @param macAddress
	 */
	public synchronized void connectDeviceBle(String macAddress) {
		
		Logger.i(TAG, "connectDeviceBle:" + macAddress+"  ," + isConnecting);
		// Synchronized with this guard so that only one connectGatt is in progress until
		// disconnect clears the flag.
		if(isConnecting){
			return ;
		}
		
		isConnecting=true;
		try {

			BluetoothDevice remoteDevice = mBluetoothAdapter
					.getRemoteDevice(macAddress);
			
			// From API 23 the LE transport is requested explicitly; autoConnect false asks for a
			// direct connection rather than a background one.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){  
				/**
				 * TRANSPORT_DUAL-支持chrreristic_write
				 *  TRANSPORT_LE-支持chrreristic_write_no_response
				 */
				remoteDevice.connectGatt(mContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            }else{  
            	remoteDevice.connectGatt(mContext, false, gattCallback);
            }  
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

    public void startScan(Context mContext,String deviceBleName,String productId,String wifiName, String wifiPwd, Handler handler){
		this.mContext = mContext;
		// An empty name leaves deviceBleName empty, and the scan callback never matches an empty
		// name.
		this.deviceBleName =TextUtils.isEmpty(deviceBleName)?"" : "DAP" + StringUtils.getLastFourStr(deviceBleName);
		this.productId = productId;
		this.wifiName = wifiName;
		this.wifiPwd  = wifiPwd;
		this.mHandler = handler;

		// With the adapter off, enable is requested but failure is reported at once; the caller
		// has to call startScan again once the adapter is on.
		if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
			if (mBluetoothAdapter != null) {
				mBluetoothAdapter.enable();
			}
			Logger.i(TAG, "bluetooth is not enable");
			sendFailedMessage();
			return;
		}
		
		// A second call while scanning or connecting is ignored, and no message is sent to the new
		// handler.
		if(isConnecting || isScaning){
			Logger.i(TAG, "bluetooth is connecting");
			return;
		}
		
		// The timer starts before scanning, so the 60 seconds cover finding the device as well as
		// provisioning it.
		cdt.start();
		Logger.i(TAG, "startScan  bluetoothDevice:"+bluetoothDevice);
		if(bluetoothDevice!=null){
			connectDeviceBle(bluetoothDevice.getAddress());
		}else{
			scanBluetooth();
		}
		
	}
  
	
	private void scanBluetooth() {
		Logger.i(TAG, "scanBluetooth");
		// isScaning stays true after a match and is cleared only by disconnect, so startScan keeps
		// rejecting calls for the rest of the session.
		isScaning=true;
		mBluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);

	}

	/**
	 * 断开蓝牙
	 */
	private void disconnect() {
		
		// The flags are cleared before the GATT is closed, so a disconnected callback that arrives
		// afterwards sees isConnecting false and sends no failure message.
		isConnecting =false;
		isScaning=false;
		Logger.i(TAG, "disconnect");
		if (bluetoothGatt != null) {
			bluetoothGatt.disconnect();
			// close releases the GATT client; the same instance is not reused, and the next
			// connect gets a new one through onConnectionStateChange.
			bluetoothGatt.close();
		}
		
		if(mBluetoothAdapter!=null ){
			mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);;
		}


		if(cdt!=null){
			// Cancelling the timer here also covers the path where the timer's own onFinish called
			// disconnect.
			cdt.cancel();
		}
		if(queue!=null){
			synchronized (queue) {
				queue.clear();
			}
		}
		// Session keys and packet state are dropped, so each startScan begins a fresh key
		// exchange.
		totalNum =0 ;
		sharedSecret =null;
		privateKey4A =null;
		publicKey4A =null;
		publicKey4B =null;		
		bluetoothDevice=null;
		
	}


	public void stop(){
		disconnect();
	}
	
	
	BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

		/**
		 * 写入成功后继续发送队列中的下一包数据
		 */
		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicWrite(gatt, characteristic, status);
			
			Log.d(TAG, "BluetoothGattCallback：onCharacteristicWrite-->status："
					+ status +","+ totalNum +","+queue.size());
			
			// Sends the next queued packet only after the previous write succeeded, because the
			// Android GATT client takes one pending operation at a time; a failed status stops the
			// chain, and the timer then ends the session.
			if(status == BluetoothGatt.GATT_SUCCESS){
				// This is true only while the queue is not empty. With totalNum 3, after the first
				// packet the queue holds 2 and 3 - 2 = 1 < 3, so the next packet goes out; once
				// the queue is empty, 3 - 0 < 3 is false.
				if((totalNum - queue.size()) <totalNum){
					write();					
				}
			}
		}

		/**
		 * 状态主动回调
		 */
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			super.onCharacteristicChanged(gatt, characteristic);

			
			// One notification value; the code processes each notification on its own and does not
			// join packets.
			byte[] buffer = characteristic.getValue(); 

			Logger.i(TAG, "onCharacteristicChanged:" + Arrays.toString(buffer));
			String result = "";
			try {
				byte[] productIdArray = h.c(productId);
				byte[] dataBytes = e.a().a(buffer);
				if(dataBytes!=null && dataBytes.length>0){
					/**密钥协商完成后收到的数据需要解密 */
					if(publicKey4B!=null && sharedSecret!=null){
						// After the key exchange, the payload is read as UTF-8 text, passed
						// through a.a, and then a.a again with sharedSecret and the product id
						// bytes; the key reply itself arrives before sharedSecret exists and skips
						// this step.
						String aesString =  new String(dataBytes, "UTF-8");	
						aesString = a.a(aesString);
						dataBytes = a.a(aesString, sharedSecret,productIdArray);
					}
			    	// The "cmdH_cmdL" entry picks which step a reply belongs to; a reply that
			    	// matches none of the three is ignored.
			    	HashMap<String, String> dataMap = c.a(dataBytes);
			    	Logger.i(TAG, "onCharacteristicChanged KEY_METHOD_TYPE:" + dataMap.containsKey("cmdH_cmdL") + "   ,dataMap" + dataMap.containsKey("cmdH_cmdL"));
					// Reply to the public-key request. A status entry c.b of "01" ends handling
					// here; onFailed only logs, so the caller hears about it from the timer.
					if (c.c.equals(dataMap.get("cmdH_cmdL"))) {
				    	if(dataMap.containsKey(c.b) && "01".equals(dataMap.get(c.b))){
				    		onFailed("01");
				    		return ;
				    	}
				    	
						String publicKey = c.d;
				    	Logger.i(TAG, "onCharacteristicChanged KEY_METHOD_TYPE:" + dataMap.containsKey(publicKey));
						if (dataMap.containsKey(publicKey)) {
							Logger.i(TAG, "resp GET_EC_ENCRYPTION_PUBLICKEY success");
							result = dataMap.get(publicKey);
							// The device key must be exactly 128 hex characters: the first 64 are
							// x and the last 64 are y, each read as base 16. Any other length is
							// ignored and the exchange stalls until the timeout.
							if (!TextUtils.isEmpty(result) && result.length() == 128) {								
								String xstr = result.substring(0, 64);
								String ystr = result.substring(64);
								/** xy生成4B的公钥 */
								publicKey4B = g.a(new BigInteger(xstr, 16), new BigInteger(ystr, 16));
								/**使用4A的私钥和4B的公钥生成对称秘钥 */
								sharedSecret = g.a(privateKey4A, publicKey4B);
								// The device-info request is sent only when a shared secret was
								// produced.
								if (sharedSecret != null) {
									/**写获取设备信息 */
									writeHandle(WRITE_TYPE_GET_DEVICE_INFO);
								}								
							}
						}
					} else if (c.e.equals(dataMap.get("cmdH_cmdL"))) {
						// The product id and serial number are only logged; the token's value is
						// not read.
						Logger.i(TAG, "resp GET_DEVICE_INFO success");
						String pid = c.f;
						if(dataMap.containsKey(pid)){
							String pidStr = dataMap.get(pid);
							Logger.i(TAG, "pid"+h.b(pidStr));
						}
						
				    	String deviceSn = c.g;
				    	if(dataMap.containsKey(deviceSn)){
				    		String deviceSnStr = dataMap.get(deviceSn);
				    		Logger.i(TAG, " DeviceSn:" + h.b(deviceSnStr));
				    	}
				    	
				    	String token = c.h;
				    	if(dataMap.containsKey(token)){
				    		Logger.i(TAG, " Token: received");
				    	}
				    	 
						// The Wi-Fi settings are sent after every device-info reply, whether or
						// not the logged fields were present.
						writeHandle(WRITE_TYPE_SET_WIFI_CONFIG);
						
					} else if (c.i.equals(dataMap.get("cmdH_cmdL"))) {
						// Reply to the Wi-Fi settings, the last step of the exchange.
						Logger.i(TAG, "resp SET_WIFI_CONFIG success"+dataMap.get("cmdH_cmdL") + "SET_WIFI_CONFIG:" + c.i);
						
				    	// A "01" status returns without a message; the session stays open until
				    	// the timer reports failure.
				    	if(dataMap.containsKey(c.b) &&  "01".equals(dataMap.get(c.b))){
				    		return ;
				    	}
				    	
						// Success is message what 0, sent before stop clears the session.
						if(mHandler!=null){
							Message message = mHandler.obtainMessage();
							message.what = 0;
							message.sendToTarget();							
						}
						
						// stop clears isConnecting before closing, so the disconnect that follows
						// is not reported as a failure.
						stop();	
					} 
				}
			} catch (Exception e) {
				// Any exception while parsing or decrypting ends the session and reports -1.
				e.printStackTrace();
				onFailed("response handling error");
				disconnect();
				sendFailedMessage();
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicRead(gatt, characteristic, status);
			Log.d(TAG,
					"BluetoothGattCallback：onCharacteristicRead-->status："
							+ status);
		}

		/**
		 * 蓝牙连接和断开的回调
		 */
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
				int newState) {
			super.onConnectionStateChange(gatt, status, newState);
			// The latest GATT is stored, since disconnect and write use this field and
			// connectGatt's return value is not kept.
			bluetoothGatt = gatt;

			Log.d(TAG,
					"BluetoothGattCallback：onConnectionStateChange-->status："
							+ status + "操作成功；" + " newState：" + newState);
			
			/**
			 * 已经连接上蓝牙设备
			 */
			if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Service discovery is the next step; onServicesDiscovered continues the chain.
                Logger.i(TAG, "设备连接上 开始扫描服务");
                /**开始扫描服务 */
				gatt.discoverServices();
			} 

			/**
			 * 已经断开蓝牙设备
			 */
			if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				Logger.i(TAG, "连接断开");
				// A drop during a session ends it with -1; after disconnect or stop, isConnecting
				// is already false and nothing is sent.
				if (isConnecting) {
					disconnect();
					sendFailedMessage();
				}
			} 
			
		}

		@Override
		public void onDescriptorRead(BluetoothGatt gatt,
				BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorRead(gatt, descriptor, status);
			Log.d(TAG,
					"BluetoothGattCallback：onDescriptorRead-->status："
							+ status);
		}

		/**
		 *操作的回调 向descrptor写完值的回调
		 */
		@Override
		public void onDescriptorWrite(BluetoothGatt gatt,
				BluetoothGattDescriptor descriptor, int status) {
			super.onDescriptorWrite(gatt, descriptor, status);
			Log.d(TAG,
					"BluetoothGattCallback：onDescriptorWrite-->status："
							+ status);
			
			// The device now delivers notifications, so the key exchange starts; a failed
			// descriptor write leaves the session to the timer.
			if(status == BluetoothGatt.GATT_SUCCESS){
				/**开启通知成功 */
				writeHandle(WRITE_TYPE_GET_EC_ENCRYPTION);
			}

		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			super.onServicesDiscovered(gatt, status);
			
			bluetoothGatt = gatt;

			Log.d(TAG, "onServicesDiscovered：->status：" + status);
			
			// Discovery failure returns without notifying, leaving the timer to report it.
			if(status!=BluetoothGatt.GATT_SUCCESS){
				return ;
			}
			/**从扫描的服务中找到FDD0的服务 */
			BluetoothGattService gattService = gatt.getService(UUID.fromString(service_uuid));
			// Every onFailed call below only logs, so a missing service, characteristic or
			// descriptor is reported to the caller by the timeout.
			if (gattService != null) {
				try {
					for (BluetoothGattCharacteristic gattCharacteristic : gattService.getCharacteristics()) {
						Log.d(TAG, "onServicesDiscovered：" + "characteristic->" + gattCharacteristic.getUuid() + ","
								+ gattCharacteristic.getWriteType() + "," + gattCharacteristic.getProperties());
					}
					/**从服务中获取读写的characteristic */
					BluetoothGattCharacteristic  notificationCharacteristic =  gattService.getCharacteristic(UUID.fromString(characteristic_notify_uuid));
					BluetoothGattCharacteristic  writeCharacteristic =  gattService.getCharacteristic(UUID.fromString(characteristic_write_uuid));
					// setCharacteristicNotification turns on delivery only on the phone side; the
					// device starts sending once the CCCD write below succeeds.
					if(notificationCharacteristic != null && writeCharacteristic != null){
						/**设置开始读写notify通知 */
						boolean characteristicNotification = gatt.setCharacteristicNotification(notificationCharacteristic, true);
						Log.d(TAG, "onServicesDiscovered：" + "->characteristicNotification：" + characteristicNotification);
						if(characteristicNotification){
							/**设备notify的descriptor */
							BluetoothGattDescriptor descriptor = notificationCharacteristic.getDescriptor(UUID.fromString(uuid_client_characteristic_config_descriptor));
							// The writeDescriptor result is only logged; onDescriptorWrite carries
							// the chain on.
							if (descriptor != null) {
								descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
								Log.d(TAG, "onServicesDiscovered：" + "->writeDescriptor：" + gatt.writeDescriptor(descriptor));					
							}else{
								onFailed("descriptor is null");
							}
						}else{
							onFailed("notification is false");
						}
						
					}else{
						onFailed("notify or write is null !"+notificationCharacteristic+"   write"+writeCharacteristic);
					}

				} catch (Exception error) {
					error.printStackTrace();
				}

			} else {
				onFailed("service is null");
			}
		}
	};
	
	/**
	 * 初始化ECC公钥
	 * 公钥x、y拼接后的十六进制长度须为128
	 */
	private void initEccPublicKey() throws InvalidAlgorithmParameterException,
			NoSuchAlgorithmException {
		// Called for each key exchange, so every session uses a new local key pair.
		Logger.i(TAG, "initEccPublicKey  start");
		// 随机生成ECC公钥互换
		do {
			// BigInteger.toString(16) drops leading zeros, so a coordinate below 2^252 gives fewer
			// than 64 hex characters. For example, with x at 63 characters the total is 127 and a
			// new pair is made. The loop stops only when both coordinates fill 64 characters,
			// matching the 128-character layout expected from the device.
			Map<String, Object> eccKeyMap = g.a();
			ECPublicKey publicKeyTmp = g.a(eccKeyMap);
			ECPrivateKey privateKeyTmp = g.b(eccKeyMap);			
			String data = publicKeyTmp.getW().getAffineX().toString(16)
							+ publicKeyTmp.getW().getAffineY().toString(16);
			if(data.length() == 128){
				publicKey4A = publicKeyTmp;
				privateKey4A = privateKeyTmp;
				break;
			}
		} while (true);

		Logger.i(TAG, "initEccPublicKey  end  x:"
				+ publicKey4A.getW().getAffineX().toString(16));
		Logger.i(TAG, "initEccPublicKey  end  y:"
				+ publicKey4A.getW().getAffineY().toString(16));
	}

	// Only logs; it neither disconnects nor notifies the handler.
	private void onFailed(String content){
		Logger.i(TAG, "onFailed content:" + content);
	}

	// Failure is message what -1, the same code the timer's onFinish sends.
	private void sendFailedMessage() {
		if(mHandler!=null){
			Message message = mHandler.obtainMessage();
			message.what = -1;
			message.sendToTarget();
		}
	}
	
	// Builds the payload for one step and hands it to writeData; any exception is printed and no
	// message is sent, so the timer ends the session.
	public void writeHandle(int type){
		try {
			
			String commandStr ;
			byte[] commandByte = null;
			Log.d(TAG, "writeHandle：->type："+type);
			
			switch(type){
			case WRITE_TYPE_GET_EC_ENCRYPTION:
				/**获取key 交换key */
				/** 申请ECC公钥和私钥 */
				initEccPublicKey();
				// Built only for the length log; the bytes sent come from h.a applied to
				// publicKey4A.
				String publicKey = publicKey4A.getW().getAffineX().toString(16)
						+ publicKey4A.getW().getAffineY().toString(16);
				Log.d(TAG, "writeHandle：WRITE_TYPE_GET_EC_ENCRYPTION->publicKey length："+publicKey.length());
				writeData(h.a(publicKey4A));
				break;
				
			case WRITE_TYPE_GET_DEVICE_INFO:
				/**获取设备信息 */
				Log.d(TAG, "writeHandle：WRITE_TYPE_GET_DEVICE_INFO->sharedSecret："+sharedSecret);
				// Without a shared secret nothing is sent and the exchange stalls until the
				// timeout.
				if(sharedSecret !=null){					
					commandByte = a.b(f.a(), sharedSecret,h.c(productId));
					// The text from a.a has every newline removed before being sent as bytes in
					// the platform default charset.
					writeData(a.a(commandByte).replace("\n", "").getBytes());
				}
				
				break;
				
			case WRITE_TYPE_SET_WIFI_CONFIG:
				/**设置网络参数 */
				Log.d(TAG, "writeHandle：WRITE_TYPE_SET_WIFI_CONFIG->sharedSecret："+sharedSecret);
				// sharedSecret is not checked here; this step runs only after the device-info
				// reply, which itself follows a successful key exchange.
				commandStr = a.c(f.a(wifiName, wifiPwd), sharedSecret,h.c(productId));
				// replace removes every newline, not only the trailing one, once the string ends
				// with one.
				if(commandStr.endsWith("\n")){
					commandStr = commandStr.replace("\n", "");
				}
				writeData(commandStr.getBytes());
				
				break;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	// Sends the oldest queued packet; an empty queue returns after the characteristic lookup and
	// does nothing.
	private void write() {
		
		
		BluetoothGattService gattService = bluetoothGatt.getService(UUID
				.fromString(service_uuid));
		BluetoothGattCharacteristic characteristic = gattService
				.getCharacteristic(UUID.fromString(characteristic_write_uuid));
		Log.d(TAG, "onServicesDiscovered：" + "characteristic->" + "position:" + 0 + "  ,"+characteristic.getUuid() + ","
				+ characteristic.getWriteType() + ","
				+ characteristic.getProperties());
		
		ByteArrayOutputStream packet;
		// The packet is taken under the queue lock, but the GATT write happens outside it.
		synchronized (queue) {
			if (queue.isEmpty()) {
				return;
			}
			packet = queue.remove(0);
		}
		characteristic.setValue(packet.toByteArray());
		Logger.i(TAG,
				"writeCharacteristic data :"
						+ Arrays.toString(characteristic.getValue()));
		// The write result is only logged; the next packet is sent from onCharacteristicWrite.
		boolean isWrite = bluetoothGatt.writeCharacteristic(characteristic);
		Logger.i(TAG, "writeCharacteristic isWrite:"+isWrite+","+bluetoothGatt.getDevice() + "," +bluetoothGatt.getServices() );
	}
	
	// Data of at most 17 bytes goes out as one packet of type 5; longer data becomes typed chunks
	// sent through the queue.
	private void writeData(byte[] data) throws IOException{
		
		Logger.i(TAG, "writeCharacter:"+data.length);
		Logger.i(TAG, "writeCharacter data:"+Arrays.toString(data));
		if(data.length>DEFAULT_WRITE_DATA_SPLIT_COUNT){
			
			// The count is the ceiling of length / 17. For 40 bytes, 40 % 17 = 6, so totalNum is 3
			// with chunks of 17, 17 and 6; for 34 bytes it is 2 chunks of 17.
			if(data.length % DEFAULT_WRITE_DATA_SPLIT_COUNT !=0){
				totalNum = (data.length / DEFAULT_WRITE_DATA_SPLIT_COUNT)+1;				
			}else{
				totalNum = data.length / DEFAULT_WRITE_DATA_SPLIT_COUNT ; 
			}
			Logger.i(TAG, "writeData total num:"+totalNum);
			for(int i=0;i<totalNum;i++){
				
				byte[] payload ;
				// The last chunk holds whatever remains after the full chunks, 6 bytes in the
				// 40-byte example.
				if(i==(totalNum-1)){
					payload = new byte[data.length- (DEFAULT_WRITE_DATA_SPLIT_COUNT*i) ] ;
					
					System.arraycopy(data, DEFAULT_WRITE_DATA_SPLIT_COUNT*i, payload, 0, (data.length-(DEFAULT_WRITE_DATA_SPLIT_COUNT*i)) );
					
				}else{
					payload = new byte[DEFAULT_WRITE_DATA_SPLIT_COUNT] ;
					System.arraycopy(data, DEFAULT_WRITE_DATA_SPLIT_COUNT*i, payload, 0, DEFAULT_WRITE_DATA_SPLIT_COUNT);
				}
				
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(baos);
				int cmd ;
				// Chunk types are 1 for the first, 2 for middle chunks and 4 for the last; with
				// two chunks the first test wins, giving 1 then 4.
				if(i==0){
					cmd=1;
				}else if (i==(totalNum-1)){
					cmd=4;
				}else{
					cmd=2;
				}
				
				d.a(baos, dos,cmd,payload);
				
				synchronized (queue) {
					queue.add(baos);
				}
				
			}
			// Only the first packet is sent here; the rest follow from successful write callbacks.
			write();
			
		}else{
			
		
			BluetoothGattService gattService = bluetoothGatt.getService(UUID
					.fromString(service_uuid));
			BluetoothGattCharacteristic characteristic = gattService
					.getCharacteristic(UUID
							.fromString(characteristic_write_uuid));
			Log.d(TAG, "onServicesDiscovered：" + "characteristic->"
					+ characteristic.getUuid() + ","
					+ characteristic.getWriteType() + ","
					+ characteristic.getProperties());
			
			// The single-packet path writes directly without the queue; its write callback finds
			// an empty queue, so nothing more is sent.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);								
			
			// 不分包时的包类型
			d.a(baos, dos,5,data);
			
			byte[] write = baos.toByteArray() ;
			characteristic.setValue(write);

			boolean isWrite = bluetoothGatt.writeCharacteristic(characteristic);
			Logger.i(TAG, "writeCharacteristic:"+isWrite);
		}
		
	}

	

}
