/*
 * Shows one market's open, close and result times, the user's wallet balance and a grid of the
 * games it offers, and opens a betting screen for whichever game type is tapped. onCreate reads
 * the launch extras, fills the header views, builds a Retrofit ApiService and starts three
 * requests: the wallet balance (only when an employee id is stored), the market's days and its
 * game list, all keyed by the "name" extra. The wallet reply flows fetchWallet →
 * handleBalanceResponse → saveWalletBalance, which updates the wallet text and the stored
 * "sp_wallet" preference. showBazarGames turns a "gamelist" reply into grid items and reads
 * gameName, openTime, closeTime and the two list views, so it needs onCreate to have run first.
 * Every launcher method and click listener sends the same four extras: "bid", "open", "close" and
 * a fixed game label in "name".
 */
package com.pritador.project.os;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BazarGamesAdapter;

import app.api.ApiService;
import app.api.BaseUrl;

import app.callbacks.PlayGamesBazarCallback;
import callbacks.BazarGamesCallback;
import callbacks.LoadingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.one.R;
import com.pritador.project.os.pojo.BazarGamesModel;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import util.ConnectionErrorHandler;

public class PlayGames extends AppCompatActivity {

    /**
     * Read from the "sp_emp_id" preference in onCreate and may be null; it is the id sent with
     * every wallet request, including the ones from onResume and update.
     */
    public String empId;
    /**
     * Each of these layouts gets its own click listener in onCreate that opens a different game
     * screen.
     */
    public LinearLayout redBracketLayout, digitBasedJodiLayout, spMotorLayout, dpMotorLayout, choicePannaLayout, groupJodiLayout, jodiEvenOddLayout;

    /**
     * Created in onCreate before any wallet request, because fetchWallet shows loader.dialog and
     * the callback dismisses it.
     */
    public LoadingDialog loader;
    public ApiService apiService;
    public TextView closeView, walletView, openView, resultView, daysLabel;
    /**
     * openTime and closeTime come straight from the launch intent and are passed on unchanged to
     * every game screen and to the grid adapter.
     */
    public String gameName, openTime, closeTime;
    public TextView gameNameView;


    public void back(View view) {
        finish();
    }

    /**
     * "bid" is read from gameNameView at click time; that view holds the "name" extra, and
     * TextView shows null as empty text, so a missing extra sends "bid" as "" rather than null.
     */
    public void singledigit(View view) {
        Intent intent = new Intent(PlayGames.this, GameAppC.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Single Digit");
        startActivity(intent);
    }

    public void jodiCount(View view) {
        Intent intent = new Intent(PlayGames.this, ActivityJodiCount.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name","JODI COUNT");
        startActivity(intent);
    }

    public void jodi(View view) {
        Intent intent = new Intent(PlayGames.this, JodiGamesEX.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Jodi");
        startActivity(intent);
    }

    public void abr100(View view) {
        Intent intent = new Intent(PlayGames.this, ABR100GamesEX.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "ABR 100");
        startActivity(intent);
    }

    public void singlepatti(View view) {
        Intent intent = new Intent(PlayGames.this, SinglePattiGamesEX.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Single Patti");
        startActivity(intent);
    }

    public void doublepatti(View view) {
        // Opens the same screen class as singlepatti; only the "name" label passed along differs.
        Intent intent = new Intent(PlayGames.this, SinglePattiGamesEX.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Double Patti");
        startActivity(intent);
    }

    public void triplePatti(View view) {
        Intent intent = new Intent(PlayGames.this, TriplePattiGame.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Triple Patti");
        startActivity(intent);
    }

    public void sangam(View view) {
        Intent intent = new Intent(PlayGames.this, SangamGame.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Sangam");
        startActivity(intent);
    }

    public void halfRed(View view) {
        Intent intent = new Intent(PlayGames.this, HalfRedGamesEX.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "HALF RED");
        startActivity(intent);
    }

    public void primeJodi(View view) {
        Intent intent = new Intent(PlayGames.this, PrimeJodiGamesEX.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "PRIME JODI");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_games_act);
        getSupportActionBar().hide();


        // Must come before fetchWallet is first called below, since that method uses loader.dialog
        // straight away.
        loader = new LoadingDialog(this);

        redBracketLayout = findViewById(R.id.layout_red_bracket);
        digitBasedJodiLayout = findViewById(R.id.layout_digit_based_jodi);
        spMotorLayout = findViewById(R.id.layout_sp_motor);
        dpMotorLayout = findViewById(R.id.layout_dp_motor);
        groupJodiLayout = findViewById(R.id.layout_group_jodi);
        choicePannaLayout = findViewById(R.id.layout_choice_panna);
        jodiEvenOddLayout = findViewById(R.id.layout_jodi_even_odd);
        // These two views are declared near the end of the class; they must be assigned here
        // before showBazarGames binds the grid and toggles the empty-state text.
        bazarGamesList = findViewById(R.id.rvBazarGames);
        noBazarView = findViewById(R.id.tvBazarNotFound);

        // Any extra missing from the launch intent is null; string concatenation then shows, for
        // example, " Open  null" in openView.
        gameName = getIntent().getStringExtra("name");
        openTime = getIntent().getStringExtra("open");
        closeTime = getIntent().getStringExtra("close");
        String resultTime = getIntent().getStringExtra("result");

        gameNameView = findViewById(R.id.game_name_tv);
        openView = findViewById(R.id.open_tv);
        closeView = findViewById(R.id.close_tv);
        walletView = findViewById(R.id.text_v_wallet_play);
        resultView = findViewById(R.id.result_tv_play);
        daysLabel = findViewById(R.id.lblDays);

        openView.setText(" Open  " + openTime);
        closeView.setText(" Close  " + closeTime);
        resultView.setText(resultTime);
        gameNameView.setText(gameName);

        // empId stays null if no id was ever saved, which skips the wallet request below.
        SharedPreferences sp = ConnectionErrorHandler.getPreferences(this);
        empId = sp.getString("sp_emp_id", null);
        sp.getString("sp_emp_name", null);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies for every call made through this
        // client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // The scalars converter is registered first, so calls declared as Call<String>, such as
        // getWalletBalance, get the raw body text; Retrofit uses the first factory that accepts a
        // type, leaving the lenient Gson converter for other types.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);

        // The loader is shown here and again inside fetchWallet; one dismiss in the callback
        // closes it.
        if (ConnectionErrorHandler.isNotEmpty(empId)) {
            try {
                loader.dialog.show();
                fetchWallet(empId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Unlike the wallet request, the days and games requests are sent even without an employee
        // id; both are keyed only by the market name from the "name" extra.
        Log.e("DAYS", "name: " + gameName);
        apiService.getBazarDays(gameName).enqueue(new PlayGamesBazarCallback(PlayGames.this));

        try {
            // Sent asynchronously; the list views must already be assigned above by the time any
            // reply arrives.
            apiService.getBazarGames(gameName).enqueue(new BazarGamesCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same four extras as the launcher methods above; only the target screen and the "name"
        // label change in each listener.
        redBracketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayGames.this, ActivityRedBracket.class);
                intent.putExtra("bid", gameNameView.getText().toString());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "Red Bracket");
                startActivity(intent);
            }
        });

        digitBasedJodiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayGames.this, ActivityDigitBasedJodi.class);
                intent.putExtra("bid", gameNameView.getText().toString());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "Digit Based Jodi");
                startActivity(intent);
            }
        });

        spMotorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayGames.this, ActivityRegularSPMotor.class);
                intent.putExtra("bid", gameNameView.getText().toString());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "SP Motor");
                startActivity(intent);
            }
        });

        dpMotorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayGames.this, ActivityRegularDPMotor.class);
                intent.putExtra("bid", gameNameView.getText().toString());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "DP Motor");
                startActivity(intent);
            }
        });

        groupJodiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayGames.this, ActivityGroupJodi.class);
                intent.putExtra("bid", gameNameView.getText().toString());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "GROUP JODI");
                startActivity(intent);
            }
        });

        choicePannaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayGames.this, ActivityRegularChoicePanna.class);
                intent.putExtra("bid", gameNameView.getText().toString());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "Choice Panna");
                startActivity(intent);
            }
        });

        jodiEvenOddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayGames.this, ActivityJodiEvenOdd.class);
                intent.putExtra("bid", gameNameView.getText().toString());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "JODI EVEN ODD");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate on first start and again each time the screen comes back to the
        // front, for example when a game screen finishes, so the balance is reloaded each time.
        fetchWallet(empId);
    }

    /**
     * Refresh handler; it repeats the same wallet request with the stored id.
     */
    public void update(View view) {
        fetchWallet(empId);
    }

    /**
     * Shows the loader, then sends the request asynchronously; the reply is handled on the
     * callback and the balance reaches the screen only through handleBalanceResponse.
     */
    public final void fetchWallet(String id) {
        try {
            loader.dialog.show();
            apiService.getWalletBalance(id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // Dismissed first so the loader closes whichever branch follows; the later
                    // dismiss calls repeat this.
                    loader.dismiss();

                    // Three outcomes: a 2xx reply with a body goes to handleBalanceResponse and
                    // returns; a 2xx reply with no body, or a non-2xx reply, tries to show the
                    // "message" field of the error body as a toast.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String resp = response.body();

                            Log.i("onSuccess", resp);

                            try {
                                handleBalanceResponse(PlayGames.this, resp);
                                // Returning here keeps the success path from reaching the
                                // empty-response log at the end.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                        } else {
                            loader.dismiss();

                            JSONObject jsonObject = null;
                            try {
                                if (response.errorBody() != null) {
                                    // The error body is a one-shot stream, so string() is read
                                    // once and parsed straight into the JSON object.
                                    jsonObject = new JSONObject(response.errorBody().string());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // When the error body is absent or not JSON, jsonObject stays null and
                            // no toast appears.
                            if (jsonObject != null) {
                                try {
                                    Toast.makeText(PlayGames.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {

                        loader.dismiss();

                        try {
                            loader.dismiss();

                            // Any failure here, whether no error body, text that is not JSON or no
                            // "message" key, lands in the catch and shows nothing.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(PlayGames.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Reached only when no balance was parsed: a 2xx reply with no body or a
                    // non-2xx reply.
                    Log.i("onEmptyResponse", "Returned empty response");
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure only logs the trace; the wallet text keeps whatever it
                    // showed before.
                    loader.dismiss();
                    t.printStackTrace();
                }
            });


        } catch (Exception e) {
            loader.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * The text view is updated even with an empty value, but the preference is written only for a
     * non-empty one, so an empty reply keeps the last stored "sp_wallet"; apply() writes in the
     * background.
     */
    public final void saveWalletBalance(String wallet) {

        walletView.setText(wallet);
        if (ConnectionErrorHandler.isNotEmpty(wallet)) {
            SharedPreferences sp = ConnectionErrorHandler.getPreferences(PlayGames.this);
            sp.edit().putString("sp_wallet", wallet).apply();
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public void pannaFamily(View view) {

        Intent intent = new Intent(PlayGames.this, ActivityRegularPannaFamily.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name","PANNA FAMILY");
        startActivity(intent);
    }

    public void pannaDifference(View view) {
        Intent intent = new Intent(PlayGames.this, ActivityRegularPannaDifference.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name","PANNA DIFFERENCE");
        startActivity(intent);
    }

    public void twoDigitPanel(View view) {
        Intent intent = new Intent(PlayGames.this, ActivityRegularTwoDigitPanel.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name","Two Digit Panel");
        startActivity(intent);
    }




    public void abrCut(View view) {
        Intent intent = new Intent(PlayGames.this, ABRCutGamesEX.class);
        intent.putExtra("bid", gameNameView.getText().toString());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "ABR CUT");
        startActivity(intent);
    }

    // Bazar Games From here

    public RecyclerView bazarGamesList;

    public TextView noBazarView;

    /**
     * Expects a JSON object whose "Code" is 200; optString turns a number into text, so
     * {"Code":200,"data":"150"} saves "150". A missing "Code" becomes "" and takes the else
     * branch, and a missing "message" gives a toast with empty text. Text that is not JSON is
     * logged and changes nothing on screen.
     */
    public static void handleBalanceResponse(PlayGames act, String response) {

        try {

            JSONObject object = new JSONObject(response);
            String statusCode = object.optString("Code");
            if (statusCode.equals("200")) {

                //get data from server

                String walletBalance = object.optString("data");
                act.saveWalletBalance(walletBalance);

            } else {

                String msg = object.optString("message");
                Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects {"gamelist":[...]} with "bazar_name", "game_name", "optional" and "status" in each
     * entry. getString and getInt throw on a missing key, which ends the whole parse before any
     * adapter is set, so the grid keeps its earlier contents.
     */
    public static void showBazarGames(PlayGames act, String response) {
        try {
            BazarGamesModel model;
            ArrayList<BazarGamesModel> games = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("gamelist");
            for (int i = 0; i < jsonArray.length(); i++) {
                // A model is built for every entry but kept only when its status is 1; entries
                // with statuses 1, 0 and 1 give two grid items.
                model = new BazarGamesModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setBazarName(object.getString("bazar_name"));
                model.setGameName(object.getString("game_name"));
                model.setOptional(object.getString("optional"));
                int status = object.getInt("status");
                if (status == 1) {
                    games.add(model);
                }
            }
            // The adapter gets this market's name and times so the items it shows can pass them
            // on, just like the launcher methods above.
            BazarGamesAdapter adapter = new BazarGamesAdapter(act, games, act.gameName, act.openTime, act.closeTime);
            // Items are laid out three per row, so seven games fill two full rows and one item on
            // a third.
            GridLayoutManager manager = new GridLayoutManager(act, 3);
            act.bazarGamesList.setLayoutManager(manager);
            act.bazarGamesList.setAdapter(adapter);
            // The "not found" text shows only when no entry had status 1, including when
            // "gamelist" is an empty array.
            if (games.size() > 0) {
                act.noBazarView.setVisibility(View.GONE);
            } else {
                act.noBazarView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // To Here...

}
