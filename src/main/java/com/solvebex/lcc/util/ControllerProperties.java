/*
 * Keeps lookup tables that map integer controller codes to Property entries (a name, display text
 * and notes), all held in one process-wide instance. Six tables come from bundled JSON assets.
 * Seven others come from the server and are cached in the "controller_properties"
 * SharedPreferences, with a token per table. getInstance loads both groups once. refreshFromServer
 * reloads the assets, keeps each cached table whose stored token matches the given one, and
 * requests the rest in a single call. The get methods look codes up and reload a table from its
 * source on a miss; the safety circuit getters instead return every entry whose mask bits are set
 * in a state word.
 */
package com.solvebex.lcc.util;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.ErrorCodeTokens;
import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.maintenance.info.ErrorCodes;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;
import app.config.ServerConfig;
import io.reactivex.functions.Consumer;
import network.ApiClient;

public class ControllerProperties
{
    /**
     * Published only after initialize has filled the tables. Because it is volatile, threads that
     * read it outside the lock in getInstance see that finished write.
     */
    private static volatile ControllerProperties instance;

    /**
     * Server-backed tables, keyed by Property.code. Each is paired with a token key and a list key
     * in SharedPreferences; for example, mode uses "mcu_mode_token" and "mode". A later entry with
     * the same code replaces an earlier one.
     */
    private final ArrayMap<Integer, Property> modeTokenProperties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> mcuStateProperties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> mcuErrorProperties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> mcuNodeIdProperties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> modeDriveErrorProperties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> modeDriveStateProperties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> pdoOutProperties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> modeHseStateProperties = new ArrayMap<>();

    /**
     * Tables read only from bundled assets under ControllerProperties/ and looked up by exact
     * code.
     */
    private final ArrayMap<Integer, Property> doorStateProperties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> loadOptionProperties = new ArrayMap<>();

    /**
     * The safety circuit tables also come from assets, but their keys are bit masks matched
     * against a state word rather than exact codes.
     */
    private final ArrayMap<Integer, Property> safetyCircuit1Properties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> safetyCircuit2Properties = new ArrayMap<>();
    private final ArrayMap<Integer, Property> safetyCircuit3Properties = new ArrayMap<>();

    /**
     * Shared by every load and save. Property.code goes through StringIntTypeAdapter, so the code
     * in the JSON may be a number or a string such as "0x1f".
     */
    private final Gson gson = new GsonBuilder().create();

    private ControllerProperties()
    {
    }

    /**
     * Replaces a table with a list from the server and persists it. The in-memory map is rebuilt
     * from properties, then the token and the list (serialized as JSON) are written under
     * tokenName and propName. The next loadFromPrefs with the same token therefore accepts the
     * cache.
     */
    private void saveProperties(SharedPreferences sp, String tokenName, String propName, long token,
            List<Property> properties, ArrayMap<Integer, Property> map)
    {
        map.clear();
        for (Property property : properties)
        {
            map.put(property.code, property);
        }
        // apply writes asynchronously, but the map is already updated, so lookups see the new list
        // before the write reaches storage.
        sp.edit().putLong(tokenName, token).putString(propName, gson.toJson(properties)).apply();
    }

    /**
     * Double-checked lazy singleton. Only the first call uses the context: it loads every table
     * before the instance is published. Later calls return the same object and ignore their
     * argument.
     */
    public static ControllerProperties getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (ControllerProperties.class)
            {
                if (instance == null)
                {
                    // Built in a local variable and assigned last, so no caller can obtain an
                    // instance whose tables are still being filled.
                    ControllerProperties properties = new ControllerProperties();
                    properties.initialize(context);
                    instance = properties;
                }
            }
        }

        return instance;
    }

    /**
     * Looks code up in map. On a miss it re-reads the whole list from SharedPreferences with no
     * token check, then looks again. Returns null when the code is still absent or there is no
     * application context, so each lookup of an unknown code re-reads the stored list.
     */
    private Property findOrLoadFromPrefs(int code, String tokenName, String propName,
            ArrayMap<Integer, Property> map)
    {
        Property property = map.get(code);
        if (property == null)
        {
            // The global application context is used because callers pass only a code. If it is
            // null, the miss is returned as null without reloading.
            Context context = LccApplication.getInstance();
            if (context != null)
            {
                SharedPreferences sp = context.getSharedPreferences("controller_properties",
                        Context.MODE_PRIVATE);
                loadFromPrefs(sp, tokenName, propName, null, map);
                property = map.get(code);
            }
        }

        return property;
    }

    /**
     * Same lazy pattern as findOrLoadFromPrefs, except the table is re-read from the asset file
     * named by propName, which is a path rather than a preference key.
     */
    private Property findOrLoadFromAssets(int code, String propName,
            ArrayMap<Integer, Property> map)
    {
        Property property = map.get(code);
        if (property == null)
        {
            Context context = LccApplication.getInstance();
            if (context != null)
            {
                loadAssetList(context.getAssets(), propName, map);
                property = map.get(code);
            }
        }

        return property;
    }

    /**
     * Called once from getInstance. Assets are loaded first, then every server-backed table is
     * filled from its cached list with a null token, so a cached list is accepted whatever token
     * it was saved with. Tables with no cache stay empty until refreshFromServer fetches them.
     */
    private void initialize(Context context)
    {
        AssetManager am = context.getAssets();
        loadAssetList(am, "ControllerProperties/mcu_node_ids.json", mcuNodeIdProperties);
        loadAssetList(am, "ControllerProperties/door_states.json", doorStateProperties);
        loadAssetList(am, "ControllerProperties/load_options.json", loadOptionProperties);
        loadAssetList(am, "ControllerProperties/safety_circuit_1.json", safetyCircuit1Properties);
        loadAssetList(am, "ControllerProperties/safety_circuit_2.json", safetyCircuit2Properties);
        loadAssetList(am, "ControllerProperties/safety_circuit_3.json", safetyCircuit3Properties);

        SharedPreferences sp = context.getSharedPreferences("controller_properties",
                Context.MODE_PRIVATE);
        loadFromPrefs(sp, "mcu_mode_token", "mode", null, modeTokenProperties);
        loadFromPrefs(sp, "mcu_state_token", "mcu_state", null, mcuStateProperties);
        loadFromPrefs(sp, "mcu_error_token", "mcu_error", null, mcuErrorProperties);
        loadFromPrefs(sp, "mode_drive_error_token", "mode_drive_error", null,
                modeDriveErrorProperties);
        loadFromPrefs(sp, "mode_drive_state_token", "mode_drive_state", null,
                modeDriveStateProperties);
        loadFromPrefs(sp, "pdo_out_token", "pdo_out", null, pdoOutProperties);
        loadFromPrefs(sp, "mode_hse_state_token", "mode_hse_state", null, modeHseStateProperties);
    }

    /**
     * Parses a JSON array of Property from the asset at propName and rebuilds map from it. A
     * missing asset, a read error, malformed JSON or a file that parses to null is printed and
     * leaves map untouched, so an earlier good load survives a bad one.
     */
    private void loadAssetList(AssetManager am, String propName, ArrayMap<Integer, Property> map)
    {
        try
        {
            // try-with-resources closes the reader and the asset stream even when parsing fails.
            try (Reader reader = new InputStreamReader(am.open(propName)))
            {
                List<Property> properties = null;

                try
                {
                    properties = gson.fromJson(reader, new TypeToken<List<Property>>()
                    {
                    }.getType());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (properties != null)
                {
                    // Cleared only after a list has parsed. Entries absent from the new file do
                    // not linger, and a failed parse never empties the table.
                    map.clear();
                    for (Property property : properties)
                    {
                        map.put(property.code, property);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Returns true only when a cached list exists, matches the given token (if any) and parses.
    private boolean loadFromPrefs(SharedPreferences sp, String tokenName, String prop, Long token,
            ArrayMap<Integer, Property> map)
    {
        // A missing token reads as 0. A null token skips the comparison; otherwise the Long is
        // unboxed and compared by value. For example, token 7 loads when 7 is stored, but returns
        // false with 6 stored.
        long existingToken = sp.getLong(tokenName, 0);
        String propValue = sp.getString(prop, null);
        if ((token == null || token == existingToken) && propValue != null)
        {
            List<Property> properties = null;

            try
            {
                properties = gson.fromJson(propValue, new TypeToken<List<Property>>()
                {
                }.getType());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (properties != null)
            {
                // map is replaced only when parsing yields a list. On a token mismatch, a missing
                // list or bad JSON it keeps its old contents.
                map.clear();
                for (Property property : properties)
                {
                    map.put(property.code, property);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Brings every table up to date for the given tokens, then ends in onSuccess or onError.
     * Assets are reloaded, each cached server table is accepted only if its stored token equals
     * the matching token, and the tables that fail are requested together. With null tokens any
     * cache is accepted and no request is made, so onSuccess runs at once even if some tables are
     * still empty.
     */
    public void refreshFromServer(Context context, final ErrorCodeTokens tokens,
            final Runnable onSuccess, final Consumer<Exception> onError)
    {
        AssetManager am = context.getAssets();
        loadAssetList(am, "ControllerProperties/mcu_node_ids.json", mcuNodeIdProperties);
        loadAssetList(am, "ControllerProperties/door_states.json", doorStateProperties);
        loadAssetList(am, "ControllerProperties/load_options.json", loadOptionProperties);
        loadAssetList(am, "ControllerProperties/safety_circuit_1.json", safetyCircuit1Properties);
        loadAssetList(am, "ControllerProperties/safety_circuit_2.json", safetyCircuit2Properties);
        loadAssetList(am, "ControllerProperties/safety_circuit_3.json", safetyCircuit3Properties);

        final SharedPreferences sp = context.getSharedPreferences("controller_properties",
                Context.MODE_PRIVATE);

        // A table that fails this check keeps what was loaded earlier, possibly an older list,
        // until the server reply replaces it.
        boolean hasModeProperties = loadFromPrefs(sp, "mcu_mode_token", "mode",
                tokens == null ? null : tokens.getMcuModeToken(), modeTokenProperties);
        boolean hasStateProperties = loadFromPrefs(sp, "mcu_state_token", "mcu_state",
                tokens == null ? null : tokens.getMcuStateToken(), mcuStateProperties);
        boolean hasErrorProperties = loadFromPrefs(sp, "mcu_error_token", "mcu_error",
                tokens == null ? null : tokens.getMcuErrorToken(), mcuErrorProperties);
        boolean hasDriveErrorProperties = loadFromPrefs(sp, "mode_drive_error_token",
                "mode_drive_error", tokens == null ? null : tokens.getDriverErrorToken(),
                modeDriveErrorProperties);
        boolean hasDriveStateProperties = loadFromPrefs(sp, "mode_drive_state_token",
                "mode_drive_state", tokens == null ? null : tokens.getDriverStateToken(),
                modeDriveStateProperties);
        boolean hasPdoOutProperties = loadFromPrefs(sp, "pdo_out_token", "pdo_out",
                tokens == null ? null : tokens.getPdoOutToken(), pdoOutProperties);
        boolean hasModeHseStateProperties = loadFromPrefs(sp, "mode_hse_state_token",
                "mode_hse_state", tokens == null ? null : tokens.getHseStateToken(),
                modeHseStateProperties);

        // Collects the server type name of each table that could not be served from cache, each
        // followed by a comma.
        StringBuilder builder = new StringBuilder();
        if (!hasModeProperties)
        {
            builder.append("gem_ecopro_mode,");
        }
        if (!hasStateProperties)
        {
            builder.append("gem_ecopro_state,");
        }
        if (!hasErrorProperties)
        {
            builder.append("gem_error_types,");
        }
        if (!hasDriveErrorProperties)
        {
            builder.append("gem_ecopro_drive_error_types,");
        }
        if (!hasDriveStateProperties)
        {
            builder.append("gem_ecopro_drive_state,");
        }
        if (!hasPdoOutProperties)
        {
            builder.append("gem_ecopro_pdo_out,");
        }
        if (!hasModeHseStateProperties)
        {
            builder.append("gem_ecopro_hse_state,");
        }

        // A request is made only when tokens were given and at least one table is missing;
        // otherwise the cached state stands and onSuccess runs below.
        if (tokens != null && builder.length() > 0)
        {
            // Drops the trailing comma. With the mode and PDO tables missing,
            // "gem_ecopro_mode,gem_ecopro_pdo_out," becomes "gem_ecopro_mode,gem_ecopro_pdo_out",
            // which is sent as the types parameter.
            builder.replace(builder.length() - 1, builder.length(), "");
            Map<String, String> params = new HashMap<>();
            params.put("types", builder.toString());

            ApiClient.request(ServerConfig.getServerUrl() + "lcwe/v2/app/error/code", params,
                    new ProgressSubscriber<ErrorCodes>()
                    {
                        @Override
                        protected void onAlSuccess(ApiResult<ErrorCodes> result)
                        {
                            ErrorCodes errorCodes = result.getData();
                            // Each list in the reply is saved with the token passed to this call,
                            // so the next refresh with the same tokens is served from cache. A
                            // list missing from the reply leaves its table as it was, and
                            // onSuccess still runs.
                            if (result.isSuccessful() && errorCodes != null)
                            {
                                if (errorCodes.getModes() != null)
                                {
                                    saveProperties(sp, "mcu_mode_token", "mode",
                                            tokens.getMcuModeToken(), errorCodes.getModes(),
                                            modeTokenProperties);
                                }

                                if (errorCodes.getStates() != null)
                                {
                                    saveProperties(sp, "mcu_state_token", "mcu_state",
                                            tokens.getMcuStateToken(), errorCodes.getStates(),
                                            mcuStateProperties);
                                }

                                if (errorCodes.getErrorTypes() != null)
                                {
                                    saveProperties(sp, "mcu_error_token", "mcu_error",
                                            tokens.getMcuErrorToken(), errorCodes.getErrorTypes(),
                                            mcuErrorProperties);
                                }

                                if (errorCodes.getDriveErrorTypes() != null)
                                {
                                    saveProperties(sp, "mode_drive_error_token", "mode_drive_error",
                                            tokens.getDriverErrorToken(),
                                            errorCodes.getDriveErrorTypes(), modeDriveErrorProperties);
                                }

                                if (errorCodes.getDriveStates() != null)
                                {
                                    saveProperties(sp, "mode_drive_state_token", "mode_drive_state",
                                            tokens.getDriverStateToken(),
                                            errorCodes.getDriveStates(), modeDriveStateProperties);
                                }

                                if (errorCodes.getPdoOuts() != null)
                                {
                                    saveProperties(sp, "pdo_out_token", "pdo_out",
                                            tokens.getPdoOutToken(), errorCodes.getPdoOuts(),
                                            pdoOutProperties);
                                }

                                if (errorCodes.getHseStates() != null)
                                {
                                    saveProperties(sp, "mode_hse_state_token", "mode_hse_state",
                                            tokens.getHseStateToken(), errorCodes.getHseStates(),
                                            modeHseStateProperties);
                                }

                                onSuccess.run();
                            }
                            else
                            {
                                // A failed result or missing data is routed through onAlError, so
                                // both kinds of failure reach onError the same way.
                                onAlError(result.getCode(), result.getMsg());
                            }
                        }

                        // Wraps the code and message in a NetworkErrorException for the caller.
                        @Override
                        protected void onAlError(int code, String message)
                        {
                            // The RxJava Consumer.accept may throw any Exception; it is printed
                            // here instead of propagating into the subscriber.
                            try
                            {
                                onError.accept(
                                        new NetworkErrorException("code: " + code + " message: " +
                                                message));
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        else
        {
            // Reached with null tokens or when every table was served from cache.
            onSuccess.run();
        }
    }

    /**
     * Exact-code lookup. Asset-backed getters reload their JSON file on a miss and return null if
     * the code is still absent.
     */
    public Property getDoorState(int state)
    {
        return findOrLoadFromAssets(state, "ControllerProperties/door_states.json",
                doorStateProperties);
    }

    /**
     * Server-backed getters reload the list cached by refreshFromServer on a miss, never the
     * server itself; without a cache they return null.
     */
    public Property getModeDriveError(int error)
    {
        return findOrLoadFromPrefs(error, "mode_drive_error_token", "mode_drive_error",
                modeDriveErrorProperties);
    }

    public Property getModeDriveState(int state)
    {
        return findOrLoadFromPrefs(state, "mode_drive_state_token", "mode_drive_state",
                modeDriveStateProperties);
    }

    public Property getModeHseState(int state)
    {
        return findOrLoadFromPrefs(state, "mode_hse_state_token", "mode_hse_state",
                modeHseStateProperties);
    }

    public Property getLoadOption(int option)
    {
        return findOrLoadFromAssets(option, "ControllerProperties/load_options.json",
                loadOptionProperties);
    }

    public Property getMcuError(int error)
    {
        return findOrLoadFromPrefs(error, "mcu_error_token", "mcu_error", mcuErrorProperties);
    }

    public Property getMcuMode(int mode)
    {
        return findOrLoadFromPrefs(mode, "mcu_mode_token", "mode", modeTokenProperties);
    }

    public Property getMcuNodeId(int nodeId)
    {
        return findOrLoadFromAssets(nodeId, "ControllerProperties/mcu_node_ids.json",
                mcuNodeIdProperties);
    }

    public Property getMcuState(int state)
    {
        return findOrLoadFromPrefs(state, "mcu_state_token", "mcu_state", mcuStateProperties);
    }

    // Returns every entry whose key bits are all set in state.
    public List<Property> getSafetyCircuit1(int state)
    {
        // The asset is loaded only when the table is empty, not on each call, because a mask scan
        // has no single code that can miss.
        if (safetyCircuit1Properties.isEmpty())
        {
            Context context = LccApplication.getInstance();
            if (context != null)
            {
                loadAssetList(context.getAssets(), "ControllerProperties/safety_circuit_1.json",
                        safetyCircuit1Properties);
            }
        }

        List<Property> result = new ArrayList<>();

        for (Integer key : safetyCircuit1Properties.keySet())
        {
            // Each key is a mask. With keys 0x1, 0x4 and 0x5, state 0x5 returns all three entries
            // and state 0x4 returns only the 0x4 entry. A key of 0 matches every state. Order
            // follows the map's iteration order.
            if (key != null && (key & state) == key)
            {
                result.add(safetyCircuit1Properties.get(key));
            }
        }

        return result;
    }

    /**
     * Same mask lookup as getSafetyCircuit1, using the second circuit's asset and table.
     */
    public List<Property> getSafetyCircuit2(int state)
    {
        if (safetyCircuit2Properties.isEmpty())
        {
            Context context = LccApplication.getInstance();
            if (context != null)
            {
                loadAssetList(context.getAssets(), "ControllerProperties/safety_circuit_2.json",
                        safetyCircuit2Properties);
            }
        }

        List<Property> result = new ArrayList<>();

        for (Integer key : safetyCircuit2Properties.keySet())
        {
            if (key != null && (key & state) == key)
            {
                result.add(safetyCircuit2Properties.get(key));
            }
        }

        return result;
    }

    /**
     * Same mask lookup, using the third circuit's asset and table.
     */
    public List<Property> getSafetyCircuit3(int state)
    {
        if (safetyCircuit3Properties.isEmpty())
        {
            Context context = LccApplication.getInstance();
            if (context != null)
            {
                loadAssetList(context.getAssets(), "ControllerProperties/safety_circuit_3.json",
                        safetyCircuit3Properties);
            }
        }

        List<Property> result = new ArrayList<>();

        for (Integer key : safetyCircuit3Properties.keySet())
        {
            if (key != null && (key & state) == key)
            {
                result.add(safetyCircuit3Properties.get(key));
            }
        }

        return result;
    }

    /**
     * One table entry: code is the key, name a fallback label, and displayName and notes are
     * language-specific text. Gson reads it from JSON, and it can be written to and read from a
     * Parcel.
     */
    public static class Property implements Parcelable
    {
        /**
         * Accepts a JSON number, a decimal string or a 0x-prefixed hex string; "0x10", "16" and 16
         * all give 16.
         */
        @JsonAdapter(StringIntTypeAdapter.class)
        public final int code;
        public final String name;
        /**
         * The JSON key is text_to_display both when reading and when saveProperties writes, so
         * cached lists reload with this field intact.
         */
        @SerializedName("text_to_display")
        public final LanguagesInfo displayName;
        public final LanguagesInfo notes;

        public Property(int id, String name, LanguagesInfo displayName, LanguagesInfo notes)
        {
            this.code = id;
            this.name = name;
            this.displayName = displayName;
            this.notes = notes;
        }

        /**
         * No file descriptors are written, so no content flags are set.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Null-aware comparison of all four fields, the same fields hashCode uses.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!(obj instanceof Property))
            {
                return false;
            }

            Property property = (Property) obj;
            if (code != property.code)
            {
                return false;
            }

            if (name != null ? !name.equals(property.name) : property.name != null)
            {
                return false;
            }
            if (displayName != null ? !displayName.equals(property.displayName) : property.displayName != null)
            {
                return false;
            }

            return notes != null ? notes.equals(property.notes) : property.notes == null;
        }

        /**
         * 31-multiplier hash over the fields equals compares; a null field contributes 0.
         */
        @Override
        public int hashCode()
        {
            int result = code;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
            result = 31 * result + (notes != null ? notes.hashCode() : 0);
            return result;
        }

        /**
         * Prefers the localized text and falls back to name when displayName is null.
         */
        @Override
        public String toString()
        {
            return displayName != null ? displayName.toString() : name;
        }

        /**
         * The write order must match the Parcel constructor: code, name, displayName, notes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(code);
            dest.writeString(name);
            dest.writeParcelable(displayName, flags);
            dest.writeParcelable(notes, flags);
        }

        /**
         * Reads in the order writeToParcel writes. The LanguagesInfo class loader lets the nested
         * parcelables be rebuilt.
         */
        protected Property(Parcel in)
        {
            code = in.readInt();
            name = in.readString();
            displayName = in.readParcelable(LanguagesInfo.class.getClassLoader());
            notes = in.readParcelable(LanguagesInfo.class.getClassLoader());
        }

        /**
         * Required by Parcelable so Android can rebuild single Property objects and arrays from a
         * Parcel.
         */
        public static final Creator<Property> CREATOR = new Creator<Property>()
        {
            @Override
            public Property createFromParcel(Parcel source)
            {
                return new Property(source);
            }

            @Override
            public Property[] newArray(int size)
            {
                return new Property[size];
            }
        };
    }
}
