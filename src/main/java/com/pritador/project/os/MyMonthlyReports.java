/*
 * Lets the user pick a from date and a to date, then lists the report rows for that range in a
 * RecyclerView. setDate and setDateFrom store the picked days as yyyy-MM-dd strings in the static
 * fromDate and toDate. Show_Result reads them along with the cached user id and enqueues
 * getMonthlyData. parseMonthlyReports turns the reply into MonthlyReports rows and passes them to
 * updateReports, which shows either the list or the no-data text. onCreate must run first, because
 * it builds apiService and finds the views these methods use.
 */
package com.pritador.project.os;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import callbacks.MonthlyReportCallback;
import callbacks.ReportsAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.one.R;
import com.pritador.project.os.pojo.MonthlyReports;




import helpers.StringUtils;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import util.ConnectionErrorHandler;
import app.api.BaseUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyMonthlyReports extends AppCompatActivity {

    /**
     * These are static, so the picked dates are shared by every instance and outlive this activity
     * until the process ends. Both start null, and Show_Result passes them to isNotEmpty before
     * any query.
     */
    public static String fromDate, toDate;
    public ProgressDialog progressDialog;
    public TextView fromDateView, toDateView,noDataView;
    public RecyclerView reportsRecyclerView;
    public ReportsAdapter reportsAdapter;
    public LinearLayoutManager layoutManager;
    public ApiService apiService;

    /**
     * Reads a reply with Code, data and message fields. Each row field uses optString, so a
     * missing field becomes an empty string instead of failing the row. A 200 reply with an empty
     * data array still reaches updateReports, which then shows the no-data text.
     */
    public static void parseMonthlyReports(MyMonthlyReports activity, String response) {

        try {
            final JSONObject jsonObject = new JSONObject(response);
            ArrayList<MonthlyReports> reportsList = new ArrayList<>();
            if (jsonObject.optString("Code").equals("200")) {

                JSONArray jArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jArray.length(); i++) {

                    MonthlyReports libraryData = new MonthlyReports();
                    JSONObject jsonO = jArray.getJSONObject(i);

                    libraryData.setBazarName(jsonO.optString("bazar_name"));
                    libraryData.setDate(jsonO.optString("date"));
                    libraryData.setMoney(jsonO.optString("money"));
                    libraryData.setGameType(jsonO.optString("game_type"));
                    libraryData.setGame(jsonO.optString("game"));
                    libraryData.setStatus(jsonO.optString("status"));
                    libraryData.setWinningAmount(jsonO.optString("winning_amount"));

                    reportsList.add(libraryData);
                }

                activity.updateReports(reportsList);
            } else {
                // Any other code shows the server message, which is an empty toast when message is
                // missing.
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void Show_Result(View view) {
        final SharedPreferences prefs = ConnectionErrorHandler.getPreferences(MyMonthlyReports.this);
        final String id = prefs.getString("sp_emp_id", null);
        // These locals shadow the static fields, so the check and the request use the same two
        // values.
        final String fromDate = MyMonthlyReports.fromDate;
        final String toDate = MyMonthlyReports.toDate;

        // Queries only when isNotEmpty accepts the stored id and both dates. Otherwise the
        // snackbar below is shown on the clicked view.
        if (ConnectionErrorHandler.isNotEmpty(id, fromDate, toDate)) {
            if (ConnectionErrorHandler.isNotEmpty(id, fromDate, toDate)) {
                try {
                    // The reply goes to MonthlyReportCallback with this activity.
                    apiService.getMonthlyData(id, fromDate, toDate).enqueue(new MonthlyReportCallback(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast toast = Toast.makeText(MyMonthlyReports.this, "Server Error!", Toast.LENGTH_SHORT);
                toast.show();
            }


        } else {
            Snackbar.make(view, "DATA NOT FOUND!", Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_reports);
        getSupportActionBar().hide();


        fromDateView = findViewById(R.id.guest_details_date_tv);
        toDateView = findViewById(R.id.guest_details_time_tv);
        noDataView = findViewById(R.id.live_orders_info_tv_month);
        reportsRecyclerView = findViewById(R.id.recycler_in_month);


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // Http client with body-level logging.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Converter settings.
        Gson gson = new GsonBuilder().setLenient().create();

        // Create retrofit api builder with the base url.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.of("https://app.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // Create api and get instance.
        apiService = retrofit.create(ApiService.class);
        progressDialog = new ProgressDialog(MyMonthlyReports.this);
       progressDialog.setMessage("getting Transaction........");
       progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);



    }

    /**
     * Click handler that closes this screen.
     */
    public void back(View view) {
        finish();
    }

    /**
     * A non-empty result gets a fresh layout manager and adapter each time. An empty result clears
     * the rows already shown and reveals the no-data text.
     */
    public final void updateReports(ArrayList<MonthlyReports> gameReports) {


        if (gameReports.size() > 0) {
            // VERTICAL is already passed here, so the next line leaves the orientation
            // unchanged.
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            reportsRecyclerView.setLayoutManager(layoutManager);

            // A new adapter wraps the given list on each call and replaces any earlier one.
            reportsAdapter = new ReportsAdapter( this,gameReports );
            reportsAdapter.notifyDataSetChanged();
            reportsRecyclerView.setAdapter(reportsAdapter);
         noDataView.setVisibility(View.GONE);
        }else {
           // Removing the adapter clears rows left from an earlier query before the no-data text
           // appears.
           reportsRecyclerView.setAdapter(null);
           noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets fromDate and the from-date label. The picker opens on today's date in the Asia/Calcutta
     * zone, and its maximum is now, so no future day can be chosen.
     */
    public void setDate(View view) {
        TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
        Calendar c = new GregorianCalendar(tz);
        DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                Calendar chosenDate = new GregorianCalendar(tz);
                // set changes only the year, month and day. The time of day stays as it was when
                // the calendar was created, and the yyyy-MM-dd format drops it. DatePicker months
                // count from 0, so month 2 and day 5 format as -03-05.
                chosenDate.set(year, month, dayOfMonth);

                SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Formatting in the calendar's own zone keeps the picked day from moving across
                // midnight, as it could in the device's default zone.
                format3.setTimeZone(tz);
                fromDate = format3.format(chosenDate.getTime());
                // The label is built as HTML, a coloured caption over the date in bold, and
                // Html.fromHtml turns it into styled text.
                String processedDate = "<font color='#00A5A5'>From Date" +
                        "</font><font color='black'><br /><b>" + format3.format(chosenDate.getTime()) + "</b> </font>";

                fromDateView.setText(Html.fromHtml(processedDate), TextView.BufferType.SPANNABLE);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dpd.getDatePicker().setMaxDate(c.getTime().getTime());
        dpd.show();
    }

    /**
     * Works like setDate but sets toDate and the to-date label, with the same zone, maximum date
     * and format.
     */
    public void setDateFrom(View view) {
        TimeZone tz = TimeZone.getTimeZone("Asia/Calcutta");
        Calendar c = new GregorianCalendar(tz);
        DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                Calendar chosenDate = new GregorianCalendar(tz);
                chosenDate.set(year, month, dayOfMonth);

                SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                format3.setTimeZone(tz);
                // Show_Result sends this value as the end of the range.
                toDate = format3.format(chosenDate.getTime());
                String processedDate = "<font color='#00A5A5'>To Date" +
                        "</font><font color='black'><br /><b>" + format3.format(chosenDate.getTime()) + "</b> </font>";

                toDateView.setText(Html.fromHtml(processedDate), TextView.BufferType.SPANNABLE);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dpd.getDatePicker().setMaxDate(c.getTime().getTime());
        dpd.show();
    }


}
