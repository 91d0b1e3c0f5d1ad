// Stand-in for the store's billing service, which is not here. It answers unpaid: a purchase is
// not completed and nothing is owned. Only a test's own call to setPaidForTest makes it answer paid.
package billing;

import android.os.Handler;
import android.os.Looper;

public final class BillingClient {
    private static boolean paid;

    public interface Answer {
        void onAnswer(boolean paid);
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public void purchase(String productId, Answer answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.onAnswer(paid));
    }

    public void queryOwned(String productId, Answer answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.onAnswer(paid));
    }
}
