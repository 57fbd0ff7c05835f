// Replacement of the DBFlow 4.x runtime: a migration that runs its own SQL in migrate().
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration implements Migration {

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
