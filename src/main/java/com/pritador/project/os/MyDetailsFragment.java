/*
 * Shows the name, mobile and referral code cached in preferences, lets the user edit them, and
 * sends them to the server together with a state and a city. onCreateView fills the fields from
 * SharedPreferences, builds the Retrofit ApiService and enqueues the state-list request. The
 * static handlers take the fragment as their first argument and work only through its public
 * fields, so apiService and the views must be set before any of them runs. loadStates fills the
 * state spinner and only then requests the stored profile, and fetchCities and loadCities do the
 * same for the cities of one state. A text toggle switches the fields between locked and editable,
 * and the update button checks the input and enqueues updateProfile.
 */
package com.pritador.project.os;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import callbacks.CityListCallback;
import callbacks.CitySelectedListener;
import app.callbacks.MyDetailsResponseCallback;
import app.callbacks.ProfileResponseCallback;
import callbacks.StateListCallback;
import callbacks.StateSelectedListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.one.R;




import helpers.StringUtils;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;



import model.City;
import model.StateEntry;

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

public class MyDetailsFragment extends Fragment {

    public TextInputEditText nameEditText, mobileEditText;
  /**
   * 0 means the fields are locked and the update button is hidden. The toggle sets it to 1 on one
   * tap and back to 0 on the next, and showEmployeeDetails resets it to 0.
   */
  public int editMode;
   public  Button  updateButton;
    public TextInputEditText refferEditText;

    public Spinner stateSpinner, citySpinner;
    public CoordinatorLayout coordinatorLayout;
    public ProgressDialog progressDialog;
    public TextView toggleView;
    public ArrayAdapter<String> stateAdapter, cityAdapter;
    /**
     * Both are sent with every profile update, and loadCities uses city_name to preselect a city.
     * This class gives them no value beyond these empty strings, so they change only if other code
     * writes them.
     */
    public String state_id = "", city_name = "";
    /**
     * Each object list pairs with its names list offset by one, because the names list starts with
     * a prompt. After a reply with two states, states_str is [Select State, A, B], and spinner
     * position 2 matches states.get(1). cities and cityNames follow the same rule.
     */
    public List<StateEntry> states =new ArrayList<>();
    public List<String> states_str=new ArrayList<>();
    public List<City> cities =new ArrayList<>();
    public List<String> cityNames=new ArrayList<>();
    public ApiService apiService;
    /**
     * The 204 branches of MyDetailsResponseCallback and ProfileResponseCallback clear these, as a
     * login screen clears its password. This screen has no such field: both are one unshown view.
     */
    public TextView detailsInput, pwd;




    @Override
    public View onCreateView(LayoutInflater inflater, 
                                                 ViewGroup container, Bundle savedInstanceState) {
        

        View view = inflater.inflate(R.layout.my_details_fragment, container, false);
        coordinatorLayout= view.findViewById(R.id.co_ordinator_lay_bank);

        stateSpinner = view.findViewById(R.id.spinner_state);
        citySpinner = view.findViewById(R.id.spinner_city);

        // A missing preference key yields null here rather than an exception.
        SharedPreferences prefs = ConnectionErrorHandler.getPreferences(getContext());
        final String id = prefs.getString("sp_emp_id", null);
        final String name = prefs.getString("sp_emp_name", null);
        final String referral = prefs.getString("sp_referral_code", null);
        final String mobile = prefs.getString("sp_emp_contact", null);
        final String email = prefs.getString("sp_empemail", null);

        mobileEditText = view.findViewById(R.id.user_mobile_et_update);
        nameEditText = view.findViewById(R.id.name_edt_update);
        updateButton = view.findViewById(R.id.update_button_update);
        toggleView = view.findViewById(R.id.edit_my_details);
        refferEditText=view.findViewById(R.id.user_referral_code);
        detailsInput = pwd = new TextView(getContext());

         mobileEditText.setText(mobile);
         nameEditText.setText(name);
         refferEditText.setText(referral);

         // The fields open locked, with the red toggle colour, to match editMode 0. The toggle's
         // second branch and showEmployeeDetails restore this same state.
         mobileEditText.setEnabled(false);
         nameEditText.setEnabled(false);
         refferEditText.setEnabled(false);
        toggleView.setTextColor(Color.parseColor("#f90606"));




        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

                // Http client with body-level logging.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The builder below lists the scalars converter before Gson. Retrofit uses the first
        // factory that accepts a type, so String-typed replies are read as raw text rather than
        // parsed by Gson.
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




                // Load the state list.
                try {
                    // Only an exception thrown while building or enqueuing the call is caught
                    // here. The reply, or a network failure, arrives later at StateListCallback.
                    apiService.getStateList().enqueue(new StateListCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

         progressDialog = new ProgressDialog(getContext());
         progressDialog.setMessage(" ");
         progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        stateSpinner.setOnItemSelectedListener(new StateSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));


        updateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences prefs = ConnectionErrorHandler.getPreferences(getContext());
                // The id is read again when the button is clicked, so a value written to
                // preferences since onCreateView is the one sent.
                final String id = prefs.getString("sp_emp_id", null);
                String nameStr = StringUtils.textOf(nameEditText);
                String referStr = StringUtils.textOf(refferEditText);
                String contactStr = StringUtils.textOf(mobileEditText);



                // Only the name and mobile must pass isNotEmpty. The referral code and the state
                // and city values are sent as they are, even when empty.
                if (ConnectionErrorHandler.isNotEmpty(nameStr, contactStr)) {
                    if (ConnectionErrorHandler.isValidPhone(contactStr)) {


                        // These are copied when the button is clicked, so later changes to the
                        // fields don't affect this request.
                        final String state = state_id;
                        final String city = city_name;

                        try {
                            // The reply goes to ProfileResponseCallback with this fragment.
                            apiService.updateProfile(id, nameStr, contactStr,referStr,state, city).enqueue(new ProfileResponseCallback(MyDetailsFragment.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        showSnackbar(MyDetailsFragment.this, "ENTER VALID PHONE NUMBER!");
                    }

                } else {
                    showSnackbar(MyDetailsFragment.this, "FIELD SHOULD NOT BE EMPTY!");
                }
            }
        });

        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any nonzero value counts as edit mode, so taps alternate editMode between 0 and
                // 1.
                if(editMode==0) {
                    editMode++;
                    mobileEditText.setEnabled(true);
                    nameEditText.setEnabled(true);
                    refferEditText.setEnabled(true);
                    toggleView.setTextColor(Color.parseColor("#00FF00"));
                    updateButton.setVisibility(View.VISIBLE);
                }else {

                    // This locks the fields again without sending anything, so edits left in the
                    // fields stay on screen unsent.
                    mobileEditText.setEnabled(false);
                    nameEditText.setEnabled(false);
                    editMode=0;
                    refferEditText.setEnabled(false);
                    toggleView.setTextColor(Color.parseColor("#f90606"));
                    updateButton.setVisibility(View.GONE);

                }

            }
        });


        return view;
    }
    /**
     * Handles a state-list reply that is an object with Code, data and message fields. optString
     * also turns a numeric Code of 200 into the string 200, so either form passes. Any other code
     * shows message in a toast, which is empty when message is missing.
     */
    public static void loadStates(MyDetailsFragment myDetailsFragment, String response) {

        // A new load replaces the earlier states. The prompt is added before parsing, so it sits
        // at position 0 even when the response fails.
        myDetailsFragment.states.clear();
        myDetailsFragment.states_str.clear();
        myDetailsFragment.states_str.add("Select State");

        try {

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.optString("Code").equals("200")) {

                // getJSONArray and getString throw when data, id or state is missing. The catch
                // below then ends parsing, which leaves the entries read so far in the lists but
                // sets no new adapter.
                JSONArray jArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonO = jArray.getJSONObject(i);

                    StateEntry state = new StateEntry(jsonO.getString("id"), jsonO.getString("state"));
                   myDetailsFragment. states.add(state);
                    myDetailsFragment.states_str.add(jsonO.getString("state"));
                }
                // The adapter is rebuilt on each successful load and shows states_str, with the
                // prompt first.
                myDetailsFragment.stateAdapter = new ArrayAdapter(myDetailsFragment.getContext(), android.R.layout.simple_list_item_1, myDetailsFragment.states_str);
                myDetailsFragment.stateAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                myDetailsFragment.stateSpinner.setAdapter(myDetailsFragment.stateAdapter);

                // The stored profile is requested only after the states have arrived, so the
                // spinner already has its items when MyDetailsResponseCallback handles the
                // profile.
                SharedPreferences prefs = ConnectionErrorHandler.getPreferences(myDetailsFragment.getContext());
                String id = prefs.getString("sp_emp_id", null);
                myDetailsFragment.apiService.editProfileData(id).enqueue(new MyDetailsResponseCallback(myDetailsFragment));


            } else {
                Toast.makeText(myDetailsFragment.getContext(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            // A malformed reply is only logged, and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Shows server profile values, locks the fields as the toggle does, and caches the values under the same keys
     * onCreateView reads, so the next view starts with them.
     */
    public static void showEmployeeDetails(MyDetailsFragment myDetailsFragment, String nameStr, String contactStr,String referStr) {
        myDetailsFragment.mobileEditText.setText(contactStr);
        myDetailsFragment.nameEditText.setText(nameStr);
        myDetailsFragment.refferEditText.setText(referStr);

        myDetailsFragment.mobileEditText.setEnabled(false);
        myDetailsFragment.nameEditText.setEnabled(false);
        myDetailsFragment.refferEditText.setEnabled(false);
        myDetailsFragment.toggleView.setTextColor(Color.parseColor("#f90606"));
        myDetailsFragment.editMode = 0;
        myDetailsFragment.updateButton.setVisibility(View.GONE);

        SharedPreferences prefs = ConnectionErrorHandler.getPreferences(myDetailsFragment.getContext());
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString("sp_emp_name",nameStr);
        editor.putString("sp_emp_contact",contactStr);
        editor.putString("sp_referral_code",referStr);
        // apply queues an asynchronous write, and commit then writes synchronously on the calling
        // thread. The stored values are the same either way.
        editor.apply();
        editor.commit();
    }

    /**
     * Shows the message at the top of coordinatorLayout. Snackbar.make is given a
     * CoordinatorLayout, so the snackbar view's layout params are CoordinatorLayout.LayoutParams,
     * which makes the cast and the TOP gravity valid.
     */
    public static void showSnackbar(MyDetailsFragment myDetailsFragment, String message) {
        Snackbar snackbar = Snackbar.make(myDetailsFragment.coordinatorLayout, message, Snackbar.LENGTH_LONG);
        View snackbarLayout = snackbar.getView();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbarLayout.setLayoutParams(params);
        snackbar.setTextColor(Color.parseColor("#ffffff"));
        // The aa alpha byte makes the black background partly transparent.
        snackbarLayout.setBackgroundColor(Color.parseColor("#aa000000"));
        snackbarLayout.bringToFront();
        snackbarLayout.animate();
        snackbar.show();

    }

    /**
     * Enqueues the city list for stateId, and the reply goes to CityListCallback. As with the
     * state list, onCreateView must already have built apiService.
     */
    public static void fetchCities(MyDetailsFragment myDetailsFragment, String stateId) {

        // Load the cities of the given state.
        try {
            myDetailsFragment.apiService.getCityList(stateId).enqueue(new CityListCallback(myDetailsFragment));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the same way as loadStates, but for data entries with a city field. Select City is
     * added first, so it keeps position 0 even when parsing fails.
     */
    public static void loadCities(MyDetailsFragment myDetailsFragment, String response) {

        myDetailsFragment.cityNames.clear();
        myDetailsFragment.cities.clear();
        myDetailsFragment.cityNames.add("Select City");

        try {

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.optString("Code").equals("200")) {

                JSONArray jArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonO = jArray.getJSONObject(i);

                    City city = new City(jsonO.getString("city"));
                    myDetailsFragment.cities.add(city);
                    myDetailsFragment.cityNames.add(jsonO.getString("city"));
                }
                myDetailsFragment.cityAdapter = new ArrayAdapter(myDetailsFragment.getContext(), android.R.layout.simple_list_item_1, myDetailsFragment.cityNames);
                myDetailsFragment.cityAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                myDetailsFragment.citySpinner.setAdapter(myDetailsFragment.cityAdapter);

                // Selects the saved city by name. With cityNames [Select City, X, Y] and city_name
                // Y, getPosition returns 2. city_name starts as an empty string, not null, so this
                // check passes.
                if (myDetailsFragment.city_name != null) {
                    int position = myDetailsFragment.cityAdapter.getPosition(myDetailsFragment.city_name);
                    myDetailsFragment.citySpinner.setSelection(position);
                }


            } else {
                Toast.makeText(myDetailsFragment.getContext(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
