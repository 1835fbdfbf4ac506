/*
 * Starts an online deposit when the submit view is clicked. onClick reads the e-mail field and
 * blocks only the case of amount "0" with payment "cashTocode". Otherwise it sends email, empId,
 * amount and paymentName through deposit.api.apcoPayDeposit. The reply's JSON decides the next
 * step: "Code" 200 opens PaymentApcoRedirectUrl with "data" as its "url" extra, while any other
 * code or a parse error shows a toast. Each of these outcomes closes the deposit screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.os.PaymentApcoDeposit;
import com.pritador.project.os.PaymentApcoRedirectUrl;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class PaymentDepositSubmitListener implements View.OnClickListener {

    public final PaymentApcoDeposit deposit;

    public PaymentDepositSubmitListener(PaymentApcoDeposit deposit) {
        this.deposit = deposit;
    }

    @Override
    public void onClick(View v) {

        String email = deposit.apcoEmail.getText().toString();

        // Both conditions are needed to block the request. Amount "0" with "cashTocode" is
        // stopped, but amount "0" with any other paymentName is sent. Both fields must be
        // non-null, because equals is called on them.
        if (deposit.amount.equals("0") && deposit.paymentName.equals("cashTocode")) {
            Toast.makeText(deposit, "Please select the deposit amount", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println(email + ", " + deposit.empId + ", " + deposit.amount + ", " + deposit.paymentName);

            deposit.api.apcoPayDeposit(email, deposit.empId, deposit.amount,
                    deposit.paymentName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // When isSuccessful() is false nothing happens and the screen stays open.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            System.out.println(jsonObject);
                            // "Code" is read from the JSON body, separately from isSuccessful().
                            int Code = jsonObject.getInt("Code");
                            if (Code == 200) {
                                String data = jsonObject.getString("data");

                                Intent intent = new Intent(deposit, PaymentApcoRedirectUrl.class);
                                intent.putExtra("url", data);
                                // The redirect screen starts before finish, so it takes the
                                // deposit screen's place.
                                deposit.startActivity(intent);
                            } else {
                                Toast.makeText(deposit, "Deposit faild. error code 1",
                                        Toast.LENGTH_SHORT).show();
                            }
                            deposit.finish();

                        } catch (JSONException e) {
                            Toast.makeText(deposit, "Deposit faild. error code 2",
                                    Toast.LENGTH_SHORT).show();
                            deposit.finish();
                        }
                    }
                }

                // A network failure is ignored: no toast appears, and the deposit screen stays
                // open.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }
}
