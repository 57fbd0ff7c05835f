/*
 * Maps CompanyTheme objects to and from the SQLite table of the same name for DBFlow. Each column
 * is a snake_case name whose value comes from a camelCase getter, such as color_webmenu_background
 * from getColorWebMenuBackground. The insert and update binders and the SQL strings share one
 * column order, and loadFromCursor reads each column back by name. Every value is a nullable Long
 * or String, so NULL passes both ways without defaults. Insert ignores an existing id, and update
 * replaces on conflict.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CompanyTheme_Table extends ModelAdapter<CompanyTheme> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(CompanyTheme.class, "id");

  /**
   * The id of the owning company, stored as INTEGER. The table declares no foreign key, so this
   * table does not check it against any other table.
   */
  public static final Property<Long> company_id = new Property<>(CompanyTheme.class, "company_id");

  public static final Property<String> color_primary = new Property<>(CompanyTheme.class, "color_primary");

  public static final Property<String> color_primary_dark = new Property<>(CompanyTheme.class, "color_primary_dark");

  public static final Property<String> color_accent = new Property<>(CompanyTheme.class, "color_accent");

  public static final Property<String> color_font_title = new Property<>(CompanyTheme.class, "color_font_title");

  public static final Property<String> color_font_subtitle = new Property<>(CompanyTheme.class, "color_font_subtitle");

  public static final Property<String> color_webmenu_background = new Property<>(CompanyTheme.class, "color_webmenu_background");

  public static final Property<String> color_webfooter_background = new Property<>(CompanyTheme.class, "color_webfooter_background");

  public static final Property<String> color_weblogo_background = new Property<>(CompanyTheme.class, "color_weblogo_background");

  /**
   * Same order as the INSERT column list. Adding a column means changing this array, getProperty,
   * the three bind methods, the query strings and loadFromCursor together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,company_id,color_primary,color_primary_dark,color_accent,color_font_title,color_font_subtitle,color_webmenu_background,color_webfooter_background,color_weblogo_background};

  public CompanyTheme_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<CompanyTheme> getModelClass() {
    return CompanyTheme.class;
  }

  @Override
  public final String getTableName() {
    return "`CompanyTheme`";
  }

  @Override
  public final CompanyTheme newInstance() {
    return new CompanyTheme();
  }

  /**
   * Used with UPDATE OR REPLACE. An update that would collide with another row's id deletes that
   * other row instead of failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Used with INSERT OR IGNORE. Saving a theme whose id is already stored leaves the old row
   * unchanged and reports no error.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String propertyName) {
    // Backticks are added only when missing, so "color_accent" and "`color_accent`" both match.
    // The camelCase form "colorAccent" does not match and throws.
    final String name = QueryBuilder.quoteIfNeeded(propertyName);
    switch (name) {
      case "`id`":
        return id;

      case "`company_id`":
        return company_id;

      case "`color_primary`":
        return color_primary;

      case "`color_primary_dark`":
        return color_primary_dark;

      case "`color_accent`":
        return color_accent;

      case "`color_font_title`":
        return color_font_title;

      case "`color_font_subtitle`":
        return color_font_subtitle;

      case "`color_webmenu_background`":
        return color_webmenu_background;

      case "`color_webfooter_background`":
        return color_webfooter_background;

      case "`color_weblogo_background`":
        return color_weblogo_background;

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CompanyTheme model) {
    // Keys are the quoted snake_case column names. Null getter results are stored as NULL,
    // including a null id, which lets SQLite assign one because the single INTEGER primary key
    // aliases the rowid.
    values.put("`id`", model.getId());
    values.put("`company_id`", model.getCompanyId());
    values.put("`color_primary`", model.getColorPrimary());
    values.put("`color_primary_dark`", model.getColorPrimaryDark());
    values.put("`color_accent`", model.getColorAccent());
    values.put("`color_font_title`", model.getColorFontTitle());
    values.put("`color_font_subtitle`", model.getColorFontSubtitle());
    values.put("`color_webmenu_background`", model.getColorWebMenuBackground());
    values.put("`color_webfooter_background`", model.getColorWebFooterBackground());
    values.put("`color_weblogo_background`", model.getColorWebLogoBackground());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyTheme model,
      int start) {
    // start shifts all ten indexes so these values can follow parameters the caller has already
    // bound. With start 0, id takes index 1 and color_weblogo_background takes index 10, matching
    // the ten placeholders of the insert query.
    statement.bindNumberOrNull(1 + start, model.getId());
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    statement.bindStringOrNull(3 + start, model.getColorPrimary());
    statement.bindStringOrNull(4 + start, model.getColorPrimaryDark());
    statement.bindStringOrNull(5 + start, model.getColorAccent());
    statement.bindStringOrNull(6 + start, model.getColorFontTitle());
    statement.bindStringOrNull(7 + start, model.getColorFontSubtitle());
    statement.bindStringOrNull(8 + start, model.getColorWebMenuBackground());
    statement.bindStringOrNull(9 + start, model.getColorWebFooterBackground());
    statement.bindStringOrNull(10 + start, model.getColorWebLogoBackground());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyTheme model) {
    // Indexes 1 to 10 fill the SET list, and index 11 fills the WHERE id. Both come from the same
    // getter, so the row is located by the id it is given and keeps that id.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getColorPrimary());
    statement.bindStringOrNull(4, model.getColorPrimaryDark());
    statement.bindStringOrNull(5, model.getColorAccent());
    statement.bindStringOrNull(6, model.getColorFontTitle());
    statement.bindStringOrNull(7, model.getColorFontSubtitle());
    statement.bindStringOrNull(8, model.getColorWebMenuBackground());
    statement.bindStringOrNull(9, model.getColorWebFooterBackground());
    statement.bindStringOrNull(10, model.getColorWebLogoBackground());
    statement.bindNumberOrNull(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyTheme model) {
    // Fills the only placeholder of the delete query. An id with no stored row deletes nothing.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `CompanyTheme`(`id`,`company_id`,`color_primary`,`color_primary_dark`,`color_accent`,`color_font_title`,`color_font_subtitle`,`color_webmenu_background`,`color_webfooter_background`,`color_weblogo_background`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `CompanyTheme` SET `id`=?,`company_id`=?,`color_primary`=?,`color_primary_dark`=?,`color_accent`=?,`color_font_title`=?,`color_font_subtitle`=?,`color_webmenu_background`=?,`color_webfooter_background`=?,`color_weblogo_background`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyTheme` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Colors are plain TEXT with no format check at this level, so any string the model holds is
    // stored as it is. IF NOT EXISTS leaves an existing table unchanged.
    return "CREATE TABLE IF NOT EXISTS `CompanyTheme`(`id` INTEGER, `company_id` INTEGER, `color_primary` TEXT, `color_primary_dark` TEXT, `color_accent` TEXT, `color_font_title` TEXT, `color_font_subtitle` TEXT, `color_webmenu_background` TEXT, `color_webfooter_background` TEXT, `color_weblogo_background` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyTheme model) {
    // Both Long columns use null as the fallback, so a missing or NULL id or company_id stays null
    // instead of turning into 0.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setCompanyId(cursor.getLongOrDefault("company_id", null));
    // Each color is read by column name. A column that is absent from the cursor or holds NULL
    // sets the field to null rather than keeping its previous value.
    model.setColorPrimary(cursor.getStringOrDefault("color_primary"));
    model.setColorPrimaryDark(cursor.getStringOrDefault("color_primary_dark"));
    model.setColorAccent(cursor.getStringOrDefault("color_accent"));
    model.setColorFontTitle(cursor.getStringOrDefault("color_font_title"));
    model.setColorFontSubtitle(cursor.getStringOrDefault("color_font_subtitle"));
    model.setColorWebMenuBackground(cursor.getStringOrDefault("color_webmenu_background"));
    model.setColorWebFooterBackground(cursor.getStringOrDefault("color_webfooter_background"));
    model.setColorWebLogoBackground(cursor.getStringOrDefault("color_weblogo_background"));
  }

  @Override
  public final boolean exists(CompanyTheme model, DatabaseWrapper wrapper) {
    // True when at least one row has the model's id. It runs a count query against the database
    // and does not look at any cached object.
    return SQLite.selectCountOf()
    .from(CompanyTheme.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyTheme model) {
    // Identity rests on id alone, and company_id plays no part, so several rows may share one
    // company_id.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
