/*
 * Firestore query listener that reduces the returned documents to one flag, which is true when any
 * document has enabled set. The flag is stored as firebase_subscription in the store from
 * MainActivity.access$600. The options menu is invalidated only when the stored value changes, and
 * a failed query leaves the stored value as it was.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

class MainActivity$48$1 implements OnCompleteListener<QuerySnapshot> {
    final MainActivity$48 this$1;

    MainActivity$48$1(MainActivity$48 outer) {
        this.this$1 = outer;
    }

    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            boolean enabled = false;
            for (DocumentSnapshot doc : task.getResult().getDocuments()) {
                if (doc.getBoolean("enabled")) {
                    enabled = true;
                    // The first enabled document decides the result, so the remaining documents
                    // are skipped.
                    break;
                }
            }
            // An absent key reads as false, so a first result of false writes nothing and does not
            // rebuild the menu.
            if (MainActivity.access$600(this.this$1.this$0).getBoolean("firebase_subscription", false) != enabled) {
                MainActivity.access$600(this.this$1.this$0).edit().putBoolean("firebase_subscription", enabled).apply();
                this.this$1.this$0.invalidateOptionsMenu();
            }
        }
    }
}
