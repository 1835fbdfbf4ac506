/*
 * One callback class serves two PaymentRupeeDeposit requests, told apart by submitted.
 */
package callbacks;

import com.pritador.project.os.PaymentRupeeDeposit;

/** PaymentRupeeDeposit's replies: the saved details (handleResponse) or, once submitted, the deposit request's (processResponse). */
public class RupeeDepositCallback extends ReplyCallback {
    public final PaymentRupeeDeposit screen;
    /**
     * False for the saved details load, true for the deposit submission; it picks which static
     * handler gets the body.
     */
    public final boolean submitted;

    public RupeeDepositCallback(PaymentRupeeDeposit screen, boolean submitted) {
        super(screen, screen.loader);
        this.screen = screen;
        this.submitted = submitted;
    }

    @Override
    protected void handle(String body) throws Exception {
        if (submitted) {
            PaymentRupeeDeposit.processResponse(screen, body);
        } else {
            PaymentRupeeDeposit.handleResponse(screen, body);
        }
    }
}
