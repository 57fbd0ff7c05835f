// Replacement of the DBFlow 4.x runtime: a transaction run on a background thread, its outcome posted to the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    /**
     * One thread serves every database here. In DBFlow, each DatabaseDefinition's transaction
     * manager keeps its own queue.
     */
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor();

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;
    private final Error error;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        success = builder.success;
        error = builder.error;
    }

    /**
     * Queues the transaction; transactions run one after another.
     */
    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        QUEUE.execute(() -> {
            try {
                databaseDefinition.executeTransaction(transaction);
                if (success != null) main.post(() -> success.onSuccess(this));
            } catch (final RuntimeException e) {
                if (error == null) throw e;
                main.post(() -> error.onError(this, e));
            }
        });
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
