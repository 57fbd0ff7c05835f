/*
 * Maps the CompanyDetail model to one SQLite table of 72 columns keyed by `id`, supplying the
 * column descriptors, SQL text and binding code that a DBFlow ModelAdapter needs to create the
 * table and to insert, update, delete, load and test rows. Static Property fields name each
 * column, and ALL_COLUMN_PROPERTIES and getProperty expose them for query building. Writes flow
 * from model getters either into ContentValues or into positional statement parameters, whose
 * order must match the column lists in getCompiledStatementQuery and getUpdateStatementQuery;
 * reads flow from a FlowCursor back into setters by column name. Inserts skip a clashing id,
 * updates run as OR REPLACE, and the four boolean flags are stored as 1 or 0 and load as false
 * when missing or NULL. Delete, the update's WHERE and exists all match on `id` alone.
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

/**
 * Declares no instance fields of its own, and every method either returns a constant or copies
 * values between a CompanyDetail and the database, so the mapping for one model never depends on
 * another model handled earlier.
 */
public final class CompanyDetail_Table extends ModelAdapter<CompanyDetail> {
  /**
   * id
   */
  public static final Property<Long> id = new Property<Long>(CompanyDetail.class, "id");

  /**
   * companyId
   */
  public static final Property<Long> companyId = new Property<Long>(CompanyDetail.class, "companyId");

  /**
   * full_name
   */
  public static final Property<String> full_name = new Property<String>(CompanyDetail.class, "full_name");

  /**
   * contact_email
   */
  public static final Property<String> contact_email = new Property<String>(CompanyDetail.class, "contact_email");

  /**
   * def_address1
   */
  public static final Property<String> def_address1 = new Property<String>(CompanyDetail.class, "def_address1");

  /**
   * def_address2
   */
  public static final Property<String> def_address2 = new Property<String>(CompanyDetail.class, "def_address2");

  /**
   * def_city
   */
  public static final Property<String> def_city = new Property<String>(CompanyDetail.class, "def_city");

  /**
   * def_country
   */
  public static final Property<String> def_country = new Property<String>(CompanyDetail.class, "def_country");

  /**
   * def_region
   */
  public static final Property<String> def_region = new Property<String>(CompanyDetail.class, "def_region");

  /**
   * def_notes
   */
  public static final Property<String> def_notes = new Property<String>(CompanyDetail.class, "def_notes");

  /**
   * def_phone1
   */
  public static final Property<String> def_phone1 = new Property<String>(CompanyDetail.class, "def_phone1");

  /**
   * def_phone2
   */
  public static final Property<String> def_phone2 = new Property<String>(CompanyDetail.class, "def_phone2");

  /**
   * def_state
   */
  public static final Property<String> def_state = new Property<String>(CompanyDetail.class, "def_state");

  /**
   * def_zip
   */
  public static final Property<String> def_zip = new Property<String>(CompanyDetail.class, "def_zip");

  /**
   * fin_address1
   */
  public static final Property<String> fin_address1 = new Property<String>(CompanyDetail.class, "fin_address1");

  /**
   * fin_address2
   */
  public static final Property<String> fin_address2 = new Property<String>(CompanyDetail.class, "fin_address2");

  /**
   * fin_city
   */
  public static final Property<String> fin_city = new Property<String>(CompanyDetail.class, "fin_city");

  /**
   * fin_region
   */
  public static final Property<String> fin_region = new Property<String>(CompanyDetail.class, "fin_region");

  /**
   * fin_country
   */
  public static final Property<String> fin_country = new Property<String>(CompanyDetail.class, "fin_country");

  /**
   * fin_department
   */
  public static final Property<String> fin_department = new Property<String>(CompanyDetail.class, "fin_department");

  /**
   * fin_notes
   */
  public static final Property<String> fin_notes = new Property<String>(CompanyDetail.class, "fin_notes");

  /**
   * fin_phone1
   */
  public static final Property<String> fin_phone1 = new Property<String>(CompanyDetail.class, "fin_phone1");

  /**
   * fin_phone2
   */
  public static final Property<String> fin_phone2 = new Property<String>(CompanyDetail.class, "fin_phone2");

  /**
   * fin_state
   */
  public static final Property<String> fin_state = new Property<String>(CompanyDetail.class, "fin_state");

  /**
   * fin_sub_department
   */
  public static final Property<String> fin_sub_department = new Property<String>(CompanyDetail.class, "fin_sub_department");

  /**
   * fin_zip
   */
  public static final Property<String> fin_zip = new Property<String>(CompanyDetail.class, "fin_zip");

  /**
   * financial_email
   */
  public static final Property<String> financial_email = new Property<String>(CompanyDetail.class, "financial_email");

  /**
   * logo_small
   */
  public static final Property<byte[]> logo_small = new Property<byte[]>(CompanyDetail.class, "logo_small");

  /**
   * image_type
   */
  public static final Property<String> image_type = new Property<String>(CompanyDetail.class, "image_type");

  /**
   * support_email
   */
  public static final Property<String> support_email = new Property<String>(CompanyDetail.class, "support_email");

  /**
   * admin_alias
   */
  public static final Property<String> admin_alias = new Property<String>(CompanyDetail.class, "admin_alias");

  /**
   * web_site
   */
  public static final Property<String> web_site = new Property<String>(CompanyDetail.class, "web_site");

  /**
   * currency
   */
  public static final Property<String> currency = new Property<String>(CompanyDetail.class, "currency");

  /**
   * lang
   */
  public static final Property<String> lang = new Property<String>(CompanyDetail.class, "lang");

  /**
   * time_zone
   */
  public static final Property<String> time_zone = new Property<String>(CompanyDetail.class, "time_zone");

  /**
   * integration_key
   */
  public static final Property<String> integration_key = new Property<String>(CompanyDetail.class, "integration_key");

  /**
   * license_volume
   */
  public static final Property<Long> license_volume = new Property<Long>(CompanyDetail.class, "license_volume");

  /**
   * flexible_field_name1
   */
  public static final Property<String> flexible_field_name1 = new Property<String>(CompanyDetail.class, "flexible_field_name1");

  /**
   * flexible_field_name2
   */
  public static final Property<String> flexible_field_name2 = new Property<String>(CompanyDetail.class, "flexible_field_name2");

  /**
   * flexible_field_name3
   */
  public static final Property<String> flexible_field_name3 = new Property<String>(CompanyDetail.class, "flexible_field_name3");

  /**
   * flexible_field_name4
   */
  public static final Property<String> flexible_field_name4 = new Property<String>(CompanyDetail.class, "flexible_field_name4");

  /**
   * flexible_field_name5
   */
  public static final Property<String> flexible_field_name5 = new Property<String>(CompanyDetail.class, "flexible_field_name5");

  /**
   * flexible_field_name6
   */
  public static final Property<String> flexible_field_name6 = new Property<String>(CompanyDetail.class, "flexible_field_name6");

  /**
   * flexible_field_name7
   */
  public static final Property<String> flexible_field_name7 = new Property<String>(CompanyDetail.class, "flexible_field_name7");

  /**
   * flexible_field_name8
   */
  public static final Property<String> flexible_field_name8 = new Property<String>(CompanyDetail.class, "flexible_field_name8");

  /**
   * flexible_field_name9
   */
  public static final Property<String> flexible_field_name9 = new Property<String>(CompanyDetail.class, "flexible_field_name9");

  /**
   * flexible_field_name10
   */
  public static final Property<String> flexible_field_name10 = new Property<String>(CompanyDetail.class, "flexible_field_name10");

  /**
   * flexible_field_name11
   */
  public static final Property<String> flexible_field_name11 = new Property<String>(CompanyDetail.class, "flexible_field_name11");

  /**
   * flexible_field_name12
   */
  public static final Property<String> flexible_field_name12 = new Property<String>(CompanyDetail.class, "flexible_field_name12");

  /**
   * flexible_field_name13
   */
  public static final Property<String> flexible_field_name13 = new Property<String>(CompanyDetail.class, "flexible_field_name13");

  /**
   * flexible_field_name14
   */
  public static final Property<String> flexible_field_name14 = new Property<String>(CompanyDetail.class, "flexible_field_name14");

  /**
   * flexible_field_name15
   */
  public static final Property<String> flexible_field_name15 = new Property<String>(CompanyDetail.class, "flexible_field_name15");

  /**
   * flexible_field_name16
   */
  public static final Property<String> flexible_field_name16 = new Property<String>(CompanyDetail.class, "flexible_field_name16");

  /**
   * flexible_field_name17
   */
  public static final Property<String> flexible_field_name17 = new Property<String>(CompanyDetail.class, "flexible_field_name17");

  /**
   * flexible_field_name18
   */
  public static final Property<String> flexible_field_name18 = new Property<String>(CompanyDetail.class, "flexible_field_name18");

  /**
   * flexible_field_name19
   */
  public static final Property<String> flexible_field_name19 = new Property<String>(CompanyDetail.class, "flexible_field_name19");

  /**
   * flexible_field_name20
   */
  public static final Property<String> flexible_field_name20 = new Property<String>(CompanyDetail.class, "flexible_field_name20");

  /**
   * password_exp_policy_active
   */
  public static final Property<Boolean> password_exp_policy_active = new Property<Boolean>(CompanyDetail.class, "password_exp_policy_active");

  /**
   * password_enforce_expire
   */
  public static final Property<Boolean> password_enforce_expire = new Property<Boolean>(CompanyDetail.class, "password_enforce_expire");

  /**
   * password_months_to_expire
   */
  public static final Property<Integer> password_months_to_expire = new Property<Integer>(CompanyDetail.class, "password_months_to_expire");

  /**
   * password_require_strong
   */
  public static final Property<Boolean> password_require_strong = new Property<Boolean>(CompanyDetail.class, "password_require_strong");

  /**
   * password_change_next_login
   */
  public static final Property<Boolean> password_change_next_login = new Property<Boolean>(CompanyDetail.class, "password_change_next_login");

  /**
   * obj_condition_id
   */
  public static final Property<Long> obj_condition_id = new Property<Long>(CompanyDetail.class, "obj_condition_id");

  /**
   * obj_disposition_id
   */
  public static final Property<Long> obj_disposition_id = new Property<Long>(CompanyDetail.class, "obj_disposition_id");

  /**
   * obj_category_id
   */
  public static final Property<Long> obj_category_id = new Property<Long>(CompanyDetail.class, "obj_category_id");

  /**
   * obj_type_id
   */
  public static final Property<Long> obj_type_id = new Property<Long>(CompanyDetail.class, "obj_type_id");

  /**
   * obj_area_current_id
   */
  public static final Property<Long> obj_area_current_id = new Property<Long>(CompanyDetail.class, "obj_area_current_id");

  /**
   * obj_area_home_id
   */
  public static final Property<Long> obj_area_home_id = new Property<Long>(CompanyDetail.class, "obj_area_home_id");

  /**
   * obj_zone_current_id
   */
  public static final Property<Long> obj_zone_current_id = new Property<Long>(CompanyDetail.class, "obj_zone_current_id");

  /**
   * obj_zone_home_id
   */
  public static final Property<Long> obj_zone_home_id = new Property<Long>(CompanyDetail.class, "obj_zone_home_id");

  /**
   * facecredential_username
   */
  public static final Property<String> facecredential_username = new Property<String>(CompanyDetail.class, "facecredential_username");

  /**
   * facecredential_password
   */
  public static final Property<String> facecredential_password = new Property<String>(CompanyDetail.class, "facecredential_password");

  /**
   * Lists all 72 columns in the same order as the INSERT column list and the bind positions 1 to
   * 72, so element k-1 describes parameter k; for example, index 27 is logo_small, which is bound
   * at position 28. Keep this order in step with the queries and bind calls so that index and
   * position still agree after any change.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, companyId, full_name, contact_email, def_address1, def_address2, def_city, def_country, def_region, def_notes, def_phone1, def_phone2, def_state, def_zip, fin_address1, fin_address2, fin_city, fin_region, fin_country, fin_department, fin_notes, fin_phone1, fin_phone2, fin_state, fin_sub_department, fin_zip, financial_email, logo_small, image_type, support_email, admin_alias, web_site, currency, lang, time_zone, integration_key, license_volume, flexible_field_name1, flexible_field_name2, flexible_field_name3, flexible_field_name4, flexible_field_name5, flexible_field_name6, flexible_field_name7, flexible_field_name8, flexible_field_name9, flexible_field_name10, flexible_field_name11, flexible_field_name12, flexible_field_name13, flexible_field_name14, flexible_field_name15, flexible_field_name16, flexible_field_name17, flexible_field_name18, flexible_field_name19, flexible_field_name20, password_exp_policy_active, password_enforce_expire, password_months_to_expire, password_require_strong, password_change_next_login, obj_condition_id, obj_disposition_id, obj_category_id, obj_type_id, obj_area_current_id, obj_area_home_id, obj_zone_current_id, obj_zone_home_id, facecredential_username, facecredential_password};

  /**
   * Hands the database definition to ModelAdapter; no other setup happens here, and nothing in
   * this class reads the definition directly.
   */
  public CompanyDetail_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CompanyDetail> getModelClass() {
    return CompanyDetail.class;
  }

  /**
   * Returns the name already wrapped in backticks, the same quoting used in every SQL string
   * below, so it can be spliced into query text as it is.
   */
  @Override
  public final String getTableName() {
    return "`CompanyDetail`";
  }

  /**
   * Returns a fresh, empty CompanyDetail on each call, for loadFromCursor to fill with one row's
   * values.
   */
  @Override
  public final CompanyDetail newInstance() {
    return new CompanyDetail();
  }

  /**
   * REPLACE agrees with the UPDATE OR REPLACE text returned by getUpdateStatementQuery; changing
   * only one of the two would leave the action reported here different from the one the SQL
   * actually runs.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * IGNORE agrees with the INSERT OR IGNORE prefix of getCompiledStatementQuery: inserting a model
   * whose id already exists leaves the stored row untouched and raises no error, so overwriting an
   * existing row has to go through an update.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  /**
   * Maps a column name to its static Property and accepts either the bare or the backtick-quoted
   * name, because the name is normalised to the quoted form before the switch. Matching is exact
   * and case-sensitive: "fin_city" and "`fin_city`" both return fin_city, while "FIN_CITY" or
   * "city" reach the default branch and throw.
   */
  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps an unquoted name in backticks and leaves an already quoted name alone,
    // which is why every case label below is written in quoted form.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    // Each of the 72 columns has exactly one label, and the order of the labels has no effect on
    // the result. A new column needs a label here as well as an entry in the array, the queries
    // and the bind methods, or lookups for it will throw.
    switch (quotedName) {
      case "`fin_phone1`": {
        return fin_phone1;
      }
      case "`fin_phone2`": {
        return fin_phone2;
      }
      case "`contact_email`": {
        return contact_email;
      }
      case "`def_notes`": {
        return def_notes;
      }
      case "`facecredential_username`": {
        return facecredential_username;
      }
      case "`def_state`": {
        return def_state;
      }
      case "`obj_category_id`": {
        return obj_category_id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`lang`": {
        return lang;
      }
      case "`password_exp_policy_active`": {
        return password_exp_policy_active;
      }
      case "`fin_sub_department`": {
        return fin_sub_department;
      }
      case "`fin_city`": {
        return fin_city;
      }
      case "`fin_address1`": {
        return fin_address1;
      }
      case "`fin_address2`": {
        return fin_address2;
      }
      case "`full_name`": {
        return full_name;
      }
      case "`logo_small`": {
        return logo_small;
      }
      case "`def_zip`": {
        return def_zip;
      }
      case "`currency`": {
        return currency;
      }
      case "`obj_type_id`": {
        return obj_type_id;
      }
      case "`financial_email`": {
        return financial_email;
      }
      case "`obj_zone_current_id`": {
        return obj_zone_current_id;
      }
      case "`password_change_next_login`": {
        return password_change_next_login;
      }
      case "`def_phone1`": {
        return def_phone1;
      }
      case "`def_phone2`": {
        return def_phone2;
      }
      case "`fin_region`": {
        return fin_region;
      }
      case "`id`": {
        return id;
      }
      case "`fin_notes`": {
        return fin_notes;
      }
      case "`password_require_strong`": {
        return password_require_strong;
      }
      case "`password_enforce_expire`": {
        return password_enforce_expire;
      }
      case "`support_email`": {
        return support_email;
      }
      case "`fin_state`": {
        return fin_state;
      }
      case "`obj_area_home_id`": {
        return obj_area_home_id;
      }
      case "`def_address1`": {
        return def_address1;
      }
      case "`def_address2`": {
        return def_address2;
      }
      case "`time_zone`": {
        return time_zone;
      }
      case "`obj_area_current_id`": {
        return obj_area_current_id;
      }
      case "`def_city`": {
        return def_city;
      }
      case "`facecredential_password`": {
        return facecredential_password;
      }
      case "`integration_key`": {
        return integration_key;
      }
      case "`admin_alias`": {
        return admin_alias;
      }
      case "`obj_disposition_id`": {
        return obj_disposition_id;
      }
      case "`password_months_to_expire`": {
        return password_months_to_expire;
      }
      case "`def_region`": {
        return def_region;
      }
      case "`license_volume`": {
        return license_volume;
      }
      case "`flexible_field_name10`": {
        return flexible_field_name10;
      }
      case "`flexible_field_name11`": {
        return flexible_field_name11;
      }
      case "`flexible_field_name12`": {
        return flexible_field_name12;
      }
      case "`flexible_field_name13`": {
        return flexible_field_name13;
      }
      case "`flexible_field_name14`": {
        return flexible_field_name14;
      }
      case "`flexible_field_name15`": {
        return flexible_field_name15;
      }
      case "`flexible_field_name16`": {
        return flexible_field_name16;
      }
      case "`flexible_field_name17`": {
        return flexible_field_name17;
      }
      case "`flexible_field_name18`": {
        return flexible_field_name18;
      }
      case "`flexible_field_name19`": {
        return flexible_field_name19;
      }
      case "`flexible_field_name20`": {
        return flexible_field_name20;
      }
      case "`obj_zone_home_id`": {
        return obj_zone_home_id;
      }
      case "`obj_condition_id`": {
        return obj_condition_id;
      }
      case "`web_site`": {
        return web_site;
      }
      case "`fin_zip`": {
        return fin_zip;
      }
      case "`def_country`": {
        return def_country;
      }
      case "`flexible_field_name1`": {
        return flexible_field_name1;
      }
      case "`flexible_field_name2`": {
        return flexible_field_name2;
      }
      case "`flexible_field_name3`": {
        return flexible_field_name3;
      }
      case "`flexible_field_name4`": {
        return flexible_field_name4;
      }
      case "`flexible_field_name5`": {
        return flexible_field_name5;
      }
      case "`flexible_field_name6`": {
        return flexible_field_name6;
      }
      case "`flexible_field_name7`": {
        return flexible_field_name7;
      }
      case "`flexible_field_name8`": {
        return flexible_field_name8;
      }
      case "`flexible_field_name9`": {
        return flexible_field_name9;
      }
      case "`image_type`": {
        return image_type;
      }
      case "`fin_country`": {
        return fin_country;
      }
      case "`fin_department`": {
        return fin_department;
      }
      default: {
        // Reached for any name that, after quoting, is not one of this table's columns, including
        // columns of other tables and names with different letter case.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns the static array itself, so every caller sees the same 72-entry order that the bind
   * methods use.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by backtick-quoted column names, with one entry per column including
   * id, so no column is left out of the map. The keys must spell the same names as
   * getCreationQuery, because a misspelt key names a column the table does not have. The boolean
   * getters become Integer 1 or 0 here, matching the statement path; every other getter's value is
   * stored under its key as it is returned.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CompanyDetail model) {
    // The key carries the same backticks as the SQL text. The order of the puts does not matter in
    // a ContentValues map, unlike the positional binds further down.
    values.put("`id`", model.getId());
    values.put("`companyId`", model.getCompanyId());
    values.put("`full_name`", model.getFullName());
    values.put("`contact_email`", model.getContactEmail());
    values.put("`def_address1`", model.getDefAddress1());
    values.put("`def_address2`", model.getDefAddress2());
    values.put("`def_city`", model.getDefCity());
    values.put("`def_country`", model.getDefCountry());
    values.put("`def_region`", model.getDefRegion());
    values.put("`def_notes`", model.getDefNotes());
    values.put("`def_phone1`", model.getDefPhone1());
    values.put("`def_phone2`", model.getDefPhone2());
    values.put("`def_state`", model.getDefState());
    values.put("`def_zip`", model.getDefZip());
    values.put("`fin_address1`", model.getFinAddress1());
    values.put("`fin_address2`", model.getFinAddress2());
    values.put("`fin_city`", model.getFinCity());
    values.put("`fin_region`", model.getFinRegion());
    values.put("`fin_country`", model.getFinCountry());
    values.put("`fin_department`", model.getFinDepartment());
    values.put("`fin_notes`", model.getFinNotes());
    values.put("`fin_phone1`", model.getFinPhone1());
    values.put("`fin_phone2`", model.getFinPhone2());
    values.put("`fin_state`", model.getFinState());
    values.put("`fin_sub_department`", model.getFinSubDepartment());
    values.put("`fin_zip`", model.getFinZip());
    values.put("`financial_email`", model.getFinancialEmail());
    // logo_small is put as a byte array and lands in the table's only BLOB column.
    values.put("`logo_small`", model.getLogoSmall());
    values.put("`image_type`", model.getImageType());
    values.put("`support_email`", model.getSupportEmail());
    values.put("`admin_alias`", model.getAdminAlias());
    values.put("`web_site`", model.getWebSite());
    values.put("`currency`", model.getCurrency());
    values.put("`lang`", model.getLang());
    values.put("`time_zone`", model.getTimeZone());
    values.put("`integration_key`", model.getIntegrationKey());
    values.put("`license_volume`", model.getLicenseVolume());
    values.put("`flexible_field_name1`", model.getFlexibleFieldName1());
    values.put("`flexible_field_name2`", model.getFlexibleFieldName2());
    values.put("`flexible_field_name3`", model.getFlexibleFieldName3());
    values.put("`flexible_field_name4`", model.getFlexibleFieldName4());
    values.put("`flexible_field_name5`", model.getFlexibleFieldName5());
    values.put("`flexible_field_name6`", model.getFlexibleFieldName6());
    values.put("`flexible_field_name7`", model.getFlexibleFieldName7());
    values.put("`flexible_field_name8`", model.getFlexibleFieldName8());
    values.put("`flexible_field_name9`", model.getFlexibleFieldName9());
    values.put("`flexible_field_name10`", model.getFlexibleFieldName10());
    values.put("`flexible_field_name11`", model.getFlexibleFieldName11());
    values.put("`flexible_field_name12`", model.getFlexibleFieldName12());
    values.put("`flexible_field_name13`", model.getFlexibleFieldName13());
    values.put("`flexible_field_name14`", model.getFlexibleFieldName14());
    values.put("`flexible_field_name15`", model.getFlexibleFieldName15());
    values.put("`flexible_field_name16`", model.getFlexibleFieldName16());
    values.put("`flexible_field_name17`", model.getFlexibleFieldName17());
    values.put("`flexible_field_name18`", model.getFlexibleFieldName18());
    values.put("`flexible_field_name19`", model.getFlexibleFieldName19());
    values.put("`flexible_field_name20`", model.getFlexibleFieldName20());
    // The flags become 1 or 0 because the table declares these columns INTEGER; loadFromCursor
    // reads them back with getBoolean.
    values.put("`password_exp_policy_active`", model.isPasswordExpPolicyActive() ? 1 : 0);
    values.put("`password_enforce_expire`", model.isPasswordEnforceExpire() ? 1 : 0);
    // The month count passes through as it is, without the 1/0 mapping used for the flags on
    // either side of it.
    values.put("`password_months_to_expire`", model.getPasswordMonthsExpire());
    values.put("`password_require_strong`", model.isPasswordRequireStrong() ? 1 : 0);
    values.put("`password_change_next_login`", model.isPasswordChangeNextLogin() ? 1 : 0);
    values.put("`obj_condition_id`", model.getObjConditionId());
    values.put("`obj_disposition_id`", model.getObjDispositionId());
    values.put("`obj_category_id`", model.getObjCategoryId());
    values.put("`obj_type_id`", model.getObjTypeId());
    values.put("`obj_area_current_id`", model.getObjAreaCurrentId());
    values.put("`obj_area_home_id`", model.getObjAreaHomeId());
    values.put("`obj_zone_current_id`", model.getObjZoneCurrentId());
    values.put("`obj_zone_home_id`", model.getObjZoneHomeId());
    values.put("`facecredential_username`", model.getFaceCredentialUsername());
    values.put("`facecredential_password`", model.getFaceCredentialPassword());
  }

  /**
   * Binds the 72 values in the exact column order of getCompiledStatementQuery, with each position
   * offset by start. With start 0, id goes to parameter 1 and facecredential_password to 72; with
   * start 5 they go to 6 and 77. Inserting or removing a column means renumbering every later
   * position here, in bindToUpdateStatement and in the query text.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyDetail model,
                                    int start) {
    // Because id is declared INTEGER and named in PRIMARY KEY(`id`), SQLite treats it as the
    // rowid, so binding NULL here lets SQLite assign a new id instead of failing.
    statement.bindNumberOrNull(1 + start, model.getId());
    // companyId has no uniqueness or foreign-key rule in getCreationQuery, so many rows may hold
    // the same value.
    statement.bindNumberOrNull(2 + start, model.getCompanyId());
    // Text positions use bindStringOrNull, which binds SQL NULL for a null string; in this run the
    // only non-text positions are the blob at 28 and the number at 37.
    statement.bindStringOrNull(3 + start, model.getFullName());
    statement.bindStringOrNull(4 + start, model.getContactEmail());
    statement.bindStringOrNull(5 + start, model.getDefAddress1());
    statement.bindStringOrNull(6 + start, model.getDefAddress2());
    statement.bindStringOrNull(7 + start, model.getDefCity());
    statement.bindStringOrNull(8 + start, model.getDefCountry());
    statement.bindStringOrNull(9 + start, model.getDefRegion());
    statement.bindStringOrNull(10 + start, model.getDefNotes());
    statement.bindStringOrNull(11 + start, model.getDefPhone1());
    statement.bindStringOrNull(12 + start, model.getDefPhone2());
    statement.bindStringOrNull(13 + start, model.getDefState());
    statement.bindStringOrNull(14 + start, model.getDefZip());
    statement.bindStringOrNull(15 + start, model.getFinAddress1());
    statement.bindStringOrNull(16 + start, model.getFinAddress2());
    statement.bindStringOrNull(17 + start, model.getFinCity());
    statement.bindStringOrNull(18 + start, model.getFinRegion());
    statement.bindStringOrNull(19 + start, model.getFinCountry());
    statement.bindStringOrNull(20 + start, model.getFinDepartment());
    statement.bindStringOrNull(21 + start, model.getFinNotes());
    statement.bindStringOrNull(22 + start, model.getFinPhone1());
    statement.bindStringOrNull(23 + start, model.getFinPhone2());
    statement.bindStringOrNull(24 + start, model.getFinState());
    statement.bindStringOrNull(25 + start, model.getFinSubDepartment());
    statement.bindStringOrNull(26 + start, model.getFinZip());
    statement.bindStringOrNull(27 + start, model.getFinancialEmail());
    // The logo goes through the blob binder, so the BLOB column receives raw bytes rather than
    // text.
    statement.bindBlobOrNull(28 + start, model.getLogoSmall());
    statement.bindStringOrNull(29 + start, model.getImageType());
    statement.bindStringOrNull(30 + start, model.getSupportEmail());
    statement.bindStringOrNull(31 + start, model.getAdminAlias());
    statement.bindStringOrNull(32 + start, model.getWebSite());
    statement.bindStringOrNull(33 + start, model.getCurrency());
    statement.bindStringOrNull(34 + start, model.getLang());
    statement.bindStringOrNull(35 + start, model.getTimeZone());
    statement.bindStringOrNull(36 + start, model.getIntegrationKey());
    statement.bindNumberOrNull(37 + start, model.getLicenseVolume());
    // The twenty flexible fields take positions 38 through 57 in numeric order, so
    // flexible_field_name1 is at 38 and flexible_field_name20 is at 57.
    statement.bindStringOrNull(38 + start, model.getFlexibleFieldName1());
    statement.bindStringOrNull(39 + start, model.getFlexibleFieldName2());
    statement.bindStringOrNull(40 + start, model.getFlexibleFieldName3());
    statement.bindStringOrNull(41 + start, model.getFlexibleFieldName4());
    statement.bindStringOrNull(42 + start, model.getFlexibleFieldName5());
    statement.bindStringOrNull(43 + start, model.getFlexibleFieldName6());
    statement.bindStringOrNull(44 + start, model.getFlexibleFieldName7());
    statement.bindStringOrNull(45 + start, model.getFlexibleFieldName8());
    statement.bindStringOrNull(46 + start, model.getFlexibleFieldName9());
    statement.bindStringOrNull(47 + start, model.getFlexibleFieldName10());
    statement.bindStringOrNull(48 + start, model.getFlexibleFieldName11());
    statement.bindStringOrNull(49 + start, model.getFlexibleFieldName12());
    statement.bindStringOrNull(50 + start, model.getFlexibleFieldName13());
    statement.bindStringOrNull(51 + start, model.getFlexibleFieldName14());
    statement.bindStringOrNull(52 + start, model.getFlexibleFieldName15());
    statement.bindStringOrNull(53 + start, model.getFlexibleFieldName16());
    statement.bindStringOrNull(54 + start, model.getFlexibleFieldName17());
    statement.bindStringOrNull(55 + start, model.getFlexibleFieldName18());
    statement.bindStringOrNull(56 + start, model.getFlexibleFieldName19());
    statement.bindStringOrNull(57 + start, model.getFlexibleFieldName20());
    // Flags are bound as longs 1 or 0, so after an insert on this path these INTEGER columns
    // always hold a number and never NULL.
    statement.bindLong(58 + start, model.isPasswordExpPolicyActive() ? 1L : 0L);
    statement.bindLong(59 + start, model.isPasswordEnforceExpire() ? 1L : 0L);
    // The month count goes through the number binder, which binds NULL for a null value, unlike
    // the flags on either side of it.
    statement.bindNumberOrNull(60 + start, model.getPasswordMonthsExpire());
    statement.bindLong(61 + start, model.isPasswordRequireStrong() ? 1L : 0L);
    statement.bindLong(62 + start, model.isPasswordChangeNextLogin() ? 1L : 0L);
    statement.bindNumberOrNull(63 + start, model.getObjConditionId());
    statement.bindNumberOrNull(64 + start, model.getObjDispositionId());
    statement.bindNumberOrNull(65 + start, model.getObjCategoryId());
    statement.bindNumberOrNull(66 + start, model.getObjTypeId());
    statement.bindNumberOrNull(67 + start, model.getObjAreaCurrentId());
    statement.bindNumberOrNull(68 + start, model.getObjAreaHomeId());
    statement.bindNumberOrNull(69 + start, model.getObjZoneCurrentId());
    statement.bindNumberOrNull(70 + start, model.getObjZoneHomeId());
    // Position 71 and the final position 72 hold the two facecredential strings; with start 0,
    // nothing is bound past 72, which matches the 72 placeholders in the insert text.
    statement.bindStringOrNull(71 + start, model.getFaceCredentialUsername());
    statement.bindStringOrNull(72 + start, model.getFaceCredentialPassword());
  }

  /**
   * Binds 73 parameters for the UPDATE text: positions 1 to 72 set every column, id included, in
   * the same order as the insert, and position 73 fills WHERE `id`=?. Both id slots receive getId,
   * so the SET never moves the row to a different key; for a model with id 7, parameters 1 and 73
   * are both 7.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyDetail model) {
    // There is no start offset here, because the update text begins its placeholders with the SET
    // list at position 1.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindNumberOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getFullName());
    statement.bindStringOrNull(4, model.getContactEmail());
    statement.bindStringOrNull(5, model.getDefAddress1());
    statement.bindStringOrNull(6, model.getDefAddress2());
    statement.bindStringOrNull(7, model.getDefCity());
    statement.bindStringOrNull(8, model.getDefCountry());
    statement.bindStringOrNull(9, model.getDefRegion());
    statement.bindStringOrNull(10, model.getDefNotes());
    statement.bindStringOrNull(11, model.getDefPhone1());
    statement.bindStringOrNull(12, model.getDefPhone2());
    statement.bindStringOrNull(13, model.getDefState());
    statement.bindStringOrNull(14, model.getDefZip());
    statement.bindStringOrNull(15, model.getFinAddress1());
    statement.bindStringOrNull(16, model.getFinAddress2());
    statement.bindStringOrNull(17, model.getFinCity());
    statement.bindStringOrNull(18, model.getFinRegion());
    statement.bindStringOrNull(19, model.getFinCountry());
    statement.bindStringOrNull(20, model.getFinDepartment());
    statement.bindStringOrNull(21, model.getFinNotes());
    statement.bindStringOrNull(22, model.getFinPhone1());
    statement.bindStringOrNull(23, model.getFinPhone2());
    statement.bindStringOrNull(24, model.getFinState());
    statement.bindStringOrNull(25, model.getFinSubDepartment());
    statement.bindStringOrNull(26, model.getFinZip());
    statement.bindStringOrNull(27, model.getFinancialEmail());
    statement.bindBlobOrNull(28, model.getLogoSmall());
    statement.bindStringOrNull(29, model.getImageType());
    statement.bindStringOrNull(30, model.getSupportEmail());
    statement.bindStringOrNull(31, model.getAdminAlias());
    statement.bindStringOrNull(32, model.getWebSite());
    statement.bindStringOrNull(33, model.getCurrency());
    statement.bindStringOrNull(34, model.getLang());
    statement.bindStringOrNull(35, model.getTimeZone());
    statement.bindStringOrNull(36, model.getIntegrationKey());
    statement.bindNumberOrNull(37, model.getLicenseVolume());
    statement.bindStringOrNull(38, model.getFlexibleFieldName1());
    statement.bindStringOrNull(39, model.getFlexibleFieldName2());
    statement.bindStringOrNull(40, model.getFlexibleFieldName3());
    statement.bindStringOrNull(41, model.getFlexibleFieldName4());
    statement.bindStringOrNull(42, model.getFlexibleFieldName5());
    statement.bindStringOrNull(43, model.getFlexibleFieldName6());
    statement.bindStringOrNull(44, model.getFlexibleFieldName7());
    statement.bindStringOrNull(45, model.getFlexibleFieldName8());
    statement.bindStringOrNull(46, model.getFlexibleFieldName9());
    statement.bindStringOrNull(47, model.getFlexibleFieldName10());
    statement.bindStringOrNull(48, model.getFlexibleFieldName11());
    statement.bindStringOrNull(49, model.getFlexibleFieldName12());
    statement.bindStringOrNull(50, model.getFlexibleFieldName13());
    statement.bindStringOrNull(51, model.getFlexibleFieldName14());
    statement.bindStringOrNull(52, model.getFlexibleFieldName15());
    statement.bindStringOrNull(53, model.getFlexibleFieldName16());
    statement.bindStringOrNull(54, model.getFlexibleFieldName17());
    statement.bindStringOrNull(55, model.getFlexibleFieldName18());
    statement.bindStringOrNull(56, model.getFlexibleFieldName19());
    statement.bindStringOrNull(57, model.getFlexibleFieldName20());
    // The flags are bound exactly as in the insert, so an update also never writes NULL into them.
    statement.bindLong(58, model.isPasswordExpPolicyActive() ? 1L : 0L);
    statement.bindLong(59, model.isPasswordEnforceExpire() ? 1L : 0L);
    statement.bindNumberOrNull(60, model.getPasswordMonthsExpire());
    statement.bindLong(61, model.isPasswordRequireStrong() ? 1L : 0L);
    statement.bindLong(62, model.isPasswordChangeNextLogin() ? 1L : 0L);
    statement.bindNumberOrNull(63, model.getObjConditionId());
    statement.bindNumberOrNull(64, model.getObjDispositionId());
    statement.bindNumberOrNull(65, model.getObjCategoryId());
    statement.bindNumberOrNull(66, model.getObjTypeId());
    statement.bindNumberOrNull(67, model.getObjAreaCurrentId());
    statement.bindNumberOrNull(68, model.getObjAreaHomeId());
    statement.bindNumberOrNull(69, model.getObjZoneCurrentId());
    statement.bindNumberOrNull(70, model.getObjZoneHomeId());
    statement.bindStringOrNull(71, model.getFaceCredentialUsername());
    statement.bindStringOrNull(72, model.getFaceCredentialPassword());
    // This trailing parameter belongs to the WHERE clause. An unbound parameter is NULL in SQLite
    // and `id`=NULL matches no row, so without this bind the update would change nothing.
    statement.bindNumberOrNull(73, model.getId());
  }

  /**
   * Deletes by key only, so every field of the model except id is ignored. A model whose id
   * matches no row deletes nothing, and because `id`=NULL is never true in SQL, a null id also
   * deletes nothing.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyDetail model) {
    // Position 1 is the only placeholder in the delete text.
    statement.bindNumberOrNull(1, model.getId());
  }

  /**
   * The 72 columns and 72 placeholders here define the positions that bindToInsertStatement fills,
   * and the column list follows the same order as ALL_COLUMN_PROPERTIES.
   */
  @Override
  public final String getCompiledStatementQuery() {
    // OR IGNORE makes SQLite skip a row whose id is already taken instead of raising a constraint
    // error, so the statement succeeds without writing anything in that case.
    return "INSERT OR IGNORE INTO `CompanyDetail`(`id`,`companyId`,`full_name`,`contact_email`,`def_address1`,`def_address2`,`def_city`,`def_country`,`def_region`,`def_notes`,`def_phone1`,`def_phone2`,`def_state`,`def_zip`,`fin_address1`,`fin_address2`,`fin_city`,`fin_region`,`fin_country`,`fin_department`,`fin_notes`,`fin_phone1`,`fin_phone2`,`fin_state`,`fin_sub_department`,`fin_zip`,`financial_email`,`logo_small`,`image_type`,`support_email`,`admin_alias`,`web_site`,`currency`,`lang`,`time_zone`,`integration_key`,`license_volume`,`flexible_field_name1`,`flexible_field_name2`,`flexible_field_name3`,`flexible_field_name4`,`flexible_field_name5`,`flexible_field_name6`,`flexible_field_name7`,`flexible_field_name8`,`flexible_field_name9`,`flexible_field_name10`,`flexible_field_name11`,`flexible_field_name12`,`flexible_field_name13`,`flexible_field_name14`,`flexible_field_name15`,`flexible_field_name16`,`flexible_field_name17`,`flexible_field_name18`,`flexible_field_name19`,`flexible_field_name20`,`password_exp_policy_active`,`password_enforce_expire`,`password_months_to_expire`,`password_require_strong`,`password_change_next_login`,`obj_condition_id`,`obj_disposition_id`,`obj_category_id`,`obj_type_id`,`obj_area_current_id`,`obj_area_home_id`,`obj_zone_current_id`,`obj_zone_home_id`,`facecredential_username`,`facecredential_password`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Pairs with bindToUpdateStatement: 72 SET placeholders followed by one WHERE placeholder, 73 in
   * total.
   */
  @Override
  public final String getUpdateStatementQuery() {
    // OR REPLACE settles a constraint conflict during the update by deleting the conflicting row.
    // Because id is set to the same value that the WHERE matches, the primary key itself stays
    // unchanged.
    return "UPDATE OR REPLACE `CompanyDetail` SET `id`=?,`companyId`=?,`full_name`=?,`contact_email`=?,`def_address1`=?,`def_address2`=?,`def_city`=?,`def_country`=?,`def_region`=?,`def_notes`=?,`def_phone1`=?,`def_phone2`=?,`def_state`=?,`def_zip`=?,`fin_address1`=?,`fin_address2`=?,`fin_city`=?,`fin_region`=?,`fin_country`=?,`fin_department`=?,`fin_notes`=?,`fin_phone1`=?,`fin_phone2`=?,`fin_state`=?,`fin_sub_department`=?,`fin_zip`=?,`financial_email`=?,`logo_small`=?,`image_type`=?,`support_email`=?,`admin_alias`=?,`web_site`=?,`currency`=?,`lang`=?,`time_zone`=?,`integration_key`=?,`license_volume`=?,`flexible_field_name1`=?,`flexible_field_name2`=?,`flexible_field_name3`=?,`flexible_field_name4`=?,`flexible_field_name5`=?,`flexible_field_name6`=?,`flexible_field_name7`=?,`flexible_field_name8`=?,`flexible_field_name9`=?,`flexible_field_name10`=?,`flexible_field_name11`=?,`flexible_field_name12`=?,`flexible_field_name13`=?,`flexible_field_name14`=?,`flexible_field_name15`=?,`flexible_field_name16`=?,`flexible_field_name17`=?,`flexible_field_name18`=?,`flexible_field_name19`=?,`flexible_field_name20`=?,`password_exp_policy_active`=?,`password_enforce_expire`=?,`password_months_to_expire`=?,`password_require_strong`=?,`password_change_next_login`=?,`obj_condition_id`=?,`obj_disposition_id`=?,`obj_category_id`=?,`obj_type_id`=?,`obj_area_current_id`=?,`obj_area_home_id`=?,`obj_zone_current_id`=?,`obj_zone_home_id`=?,`facecredential_username`=?,`facecredential_password`=? WHERE `id`=?";
  }

  /**
   * Has one placeholder, which bindToDeleteStatement fills with the model's id.
   */
  @Override
  public final String getDeleteStatementQuery() {
    // Matching on id alone is why the delete binder needs nothing else from the model.
    return "DELETE FROM `CompanyDetail` WHERE `id`=?";
  }

  /**
   * Defines 72 columns with SQLite type names: INTEGER for ids, counts and the four flags, TEXT
   * for strings, and BLOB for the logo. With IF NOT EXISTS, a table that already exists is left as
   * it is, so adding a column here does not add it to a database created before the change.
   */
  @Override
  public final String getCreationQuery() {
    // SQLite does not enforce the (5) length on currency and lang; TEXT(5) only gives them text
    // affinity, so a longer string is stored unchanged. PRIMARY KEY(`id`) on an INTEGER column
    // makes id the rowid and is the only uniqueness rule in the table.
    return "CREATE TABLE IF NOT EXISTS `CompanyDetail`(`id` INTEGER, `companyId` INTEGER, `full_name` TEXT, `contact_email` TEXT, `def_address1` TEXT, `def_address2` TEXT, `def_city` TEXT, `def_country` TEXT, `def_region` TEXT, `def_notes` TEXT, `def_phone1` TEXT, `def_phone2` TEXT, `def_state` TEXT, `def_zip` TEXT, `fin_address1` TEXT, `fin_address2` TEXT, `fin_city` TEXT, `fin_region` TEXT, `fin_country` TEXT, `fin_department` TEXT, `fin_notes` TEXT, `fin_phone1` TEXT, `fin_phone2` TEXT, `fin_state` TEXT, `fin_sub_department` TEXT, `fin_zip` TEXT, `financial_email` TEXT, `logo_small` BLOB, `image_type` TEXT, `support_email` TEXT, `admin_alias` TEXT, `web_site` TEXT, `currency` TEXT(5), `lang` TEXT(5), `time_zone` TEXT, `integration_key` TEXT, `license_volume` INTEGER, `flexible_field_name1` TEXT, `flexible_field_name2` TEXT, `flexible_field_name3` TEXT, `flexible_field_name4` TEXT, `flexible_field_name5` TEXT, `flexible_field_name6` TEXT, `flexible_field_name7` TEXT, `flexible_field_name8` TEXT, `flexible_field_name9` TEXT, `flexible_field_name10` TEXT, `flexible_field_name11` TEXT, `flexible_field_name12` TEXT, `flexible_field_name13` TEXT, `flexible_field_name14` TEXT, `flexible_field_name15` TEXT, `flexible_field_name16` TEXT, `flexible_field_name17` TEXT, `flexible_field_name18` TEXT, `flexible_field_name19` TEXT, `flexible_field_name20` TEXT, `password_exp_policy_active` INTEGER, `password_enforce_expire` INTEGER, `password_months_to_expire` INTEGER, `password_require_strong` INTEGER, `password_change_next_login` INTEGER, `obj_condition_id` INTEGER, `obj_disposition_id` INTEGER, `obj_category_id` INTEGER, `obj_type_id` INTEGER, `obj_area_current_id` INTEGER, `obj_area_home_id` INTEGER, `obj_zone_current_id` INTEGER, `obj_zone_home_id` INTEGER, `facecredential_username` TEXT, `facecredential_password` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Copies one cursor row into the model, looking up each column by name, so the cursor's column
   * order does not matter and a query that selects only some columns still loads. The OrDefault
   * helpers fall back to their default, which is null here, when a column is missing or NULL. The
   * four flags, written out by hand below, fall back to false in either case.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyDetail model) {
    // Column names in the cursor reads are unquoted, unlike the backtick-quoted keys in
    // bindToInsertValues.
    model.setId(cursor.getLongOrDefault("id", (Long) null));
    model.setCompanyId(cursor.getLongOrDefault("companyId", (Long) null));
    // getStringOrDefault without a default argument yields null for an absent or NULL column, so
    // string fields never come back as an empty string unless one was stored.
    model.setFullName(cursor.getStringOrDefault("full_name"));
    model.setContactEmail(cursor.getStringOrDefault("contact_email"));
    model.setDefAddress1(cursor.getStringOrDefault("def_address1"));
    model.setDefAddress2(cursor.getStringOrDefault("def_address2"));
    model.setDefCity(cursor.getStringOrDefault("def_city"));
    model.setDefCountry(cursor.getStringOrDefault("def_country"));
    model.setDefRegion(cursor.getStringOrDefault("def_region"));
    model.setDefNotes(cursor.getStringOrDefault("def_notes"));
    model.setDefPhone1(cursor.getStringOrDefault("def_phone1"));
    model.setDefPhone2(cursor.getStringOrDefault("def_phone2"));
    model.setDefState(cursor.getStringOrDefault("def_state"));
    model.setDefZip(cursor.getStringOrDefault("def_zip"));
    model.setFinAddress1(cursor.getStringOrDefault("fin_address1"));
    model.setFinAddress2(cursor.getStringOrDefault("fin_address2"));
    model.setFinCity(cursor.getStringOrDefault("fin_city"));
    model.setFinRegion(cursor.getStringOrDefault("fin_region"));
    model.setFinCountry(cursor.getStringOrDefault("fin_country"));
    model.setFinDepartment(cursor.getStringOrDefault("fin_department"));
    model.setFinNotes(cursor.getStringOrDefault("fin_notes"));
    model.setFinPhone1(cursor.getStringOrDefault("fin_phone1"));
    model.setFinPhone2(cursor.getStringOrDefault("fin_phone2"));
    model.setFinState(cursor.getStringOrDefault("fin_state"));
    model.setFinSubDepartment(cursor.getStringOrDefault("fin_sub_department"));
    model.setFinZip(cursor.getStringOrDefault("fin_zip"));
    model.setFinancialEmail(cursor.getStringOrDefault("financial_email"));
    // The logo is read back as the raw bytes that were bound, or null when the column is missing
    // or NULL.
    model.setLogoSmall(cursor.getBlobOrDefault("logo_small"));
    model.setImageType(cursor.getStringOrDefault("image_type"));
    model.setSupportEmail(cursor.getStringOrDefault("support_email"));
    model.setAdminAlias(cursor.getStringOrDefault("admin_alias"));
    model.setWebSite(cursor.getStringOrDefault("web_site"));
    model.setCurrency(cursor.getStringOrDefault("currency"));
    model.setLang(cursor.getStringOrDefault("lang"));
    model.setTimeZone(cursor.getStringOrDefault("time_zone"));
    model.setIntegrationKey(cursor.getStringOrDefault("integration_key"));
    // license_volume is read as a nullable Long, matching its INTEGER column and the number binder
    // used when it is written.
    model.setLicenseVolume(cursor.getLongOrDefault("license_volume", (Long) null));
    // The flexible fields are read in numeric order, and each column maps onto the setter with the
    // same number.
    model.setFlexibleFieldName1(cursor.getStringOrDefault("flexible_field_name1"));
    model.setFlexibleFieldName2(cursor.getStringOrDefault("flexible_field_name2"));
    model.setFlexibleFieldName3(cursor.getStringOrDefault("flexible_field_name3"));
    model.setFlexibleFieldName4(cursor.getStringOrDefault("flexible_field_name4"));
    model.setFlexibleFieldName5(cursor.getStringOrDefault("flexible_field_name5"));
    model.setFlexibleFieldName6(cursor.getStringOrDefault("flexible_field_name6"));
    model.setFlexibleFieldName7(cursor.getStringOrDefault("flexible_field_name7"));
    model.setFlexibleFieldName8(cursor.getStringOrDefault("flexible_field_name8"));
    model.setFlexibleFieldName9(cursor.getStringOrDefault("flexible_field_name9"));
    model.setFlexibleFieldName10(cursor.getStringOrDefault("flexible_field_name10"));
    model.setFlexibleFieldName11(cursor.getStringOrDefault("flexible_field_name11"));
    model.setFlexibleFieldName12(cursor.getStringOrDefault("flexible_field_name12"));
    model.setFlexibleFieldName13(cursor.getStringOrDefault("flexible_field_name13"));
    model.setFlexibleFieldName14(cursor.getStringOrDefault("flexible_field_name14"));
    model.setFlexibleFieldName15(cursor.getStringOrDefault("flexible_field_name15"));
    model.setFlexibleFieldName16(cursor.getStringOrDefault("flexible_field_name16"));
    model.setFlexibleFieldName17(cursor.getStringOrDefault("flexible_field_name17"));
    model.setFlexibleFieldName18(cursor.getStringOrDefault("flexible_field_name18"));
    model.setFlexibleFieldName19(cursor.getStringOrDefault("flexible_field_name19"));
    model.setFlexibleFieldName20(cursor.getStringOrDefault("flexible_field_name20"));
    // getColumnIndex returns -1 when the cursor has no such column, as with a projection that
    // leaves it out; this check avoids reading at index -1.
    int index_passwordExpPolicyActive = cursor.getColumnIndex("password_exp_policy_active");
    // Both a missing column and SQL NULL fall to the else branch, so a row stored with NULL here
    // loads as false, and a later save writes 0 rather than NULL.
    if(index_passwordExpPolicyActive != -1 && !cursor.isNull(index_passwordExpPolicyActive)) {
      model.setPasswordExpPolicyActive(cursor.getBoolean(index_passwordExpPolicyActive));
    } else {
      // false is the fixed fallback, so after loading there is no way to tell a stored 0 from a
      // missing value.
      model.setPasswordExpPolicyActive(false);
    }
    // Each flag repeats the lookup, the null check and the false fallback on its own, so one flag
    // missing from the cursor does not affect the others.
    int index_passwordEnforceExpire = cursor.getColumnIndex("password_enforce_expire");
    if(index_passwordEnforceExpire != -1 && !cursor.isNull(index_passwordEnforceExpire)) {
      model.setPasswordEnforceExpire(cursor.getBoolean(index_passwordEnforceExpire));
    } else {
      model.setPasswordEnforceExpire(false);
    }
    // The month count uses the Integer helper with a null default instead of the flag pattern, so
    // an absent value stays null rather than becoming 0.
    model.setPasswordMonthsExpire(cursor.getIntOrDefault("password_months_to_expire", (Integer) null));
    int index_passwordRequireStrong = cursor.getColumnIndex("password_require_strong");
    if(index_passwordRequireStrong != -1 && !cursor.isNull(index_passwordRequireStrong)) {
      model.setPasswordRequireStrong(cursor.getBoolean(index_passwordRequireStrong));
    } else {
      model.setPasswordRequireStrong(false);
    }
    int index_passwordChangeNextLogin = cursor.getColumnIndex("password_change_next_login");
    if(index_passwordChangeNextLogin != -1 && !cursor.isNull(index_passwordChangeNextLogin)) {
      model.setPasswordChangeNextLogin(cursor.getBoolean(index_passwordChangeNextLogin));
    } else {
      model.setPasswordChangeNextLogin(false);
    }
    // The eight obj_ ids load as nullable Longs, so a NULL column yields null and an unset id
    // stays distinct from 0.
    model.setObjConditionId(cursor.getLongOrDefault("obj_condition_id", (Long) null));
    model.setObjDispositionId(cursor.getLongOrDefault("obj_disposition_id", (Long) null));
    model.setObjCategoryId(cursor.getLongOrDefault("obj_category_id", (Long) null));
    model.setObjTypeId(cursor.getLongOrDefault("obj_type_id", (Long) null));
    model.setObjAreaCurrentId(cursor.getLongOrDefault("obj_area_current_id", (Long) null));
    model.setObjAreaHomeId(cursor.getLongOrDefault("obj_area_home_id", (Long) null));
    model.setObjZoneCurrentId(cursor.getLongOrDefault("obj_zone_current_id", (Long) null));
    model.setObjZoneHomeId(cursor.getLongOrDefault("obj_zone_home_id", (Long) null));
    model.setFaceCredentialUsername(cursor.getStringOrDefault("facecredential_username"));
    model.setFaceCredentialPassword(cursor.getStringOrDefault("facecredential_password"));
  }

  /**
   * Returns true when a row with the model's id is present. Only id is compared, so a row with the
   * same id but different field values still counts as existing.
   */
  @Override
  public final boolean exists(CompanyDetail model, DatabaseWrapper wrapper) {
    // selectCountOf counts the matching rows and hasData turns that count into a boolean; the
    // query runs on the wrapper passed in.
    return SQLite.selectCountOf()
    .from(CompanyDetail.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  /**
   * Builds the key condition `id` equals the model's id and nothing else; exists uses it, and it
   * mirrors the WHERE clauses of the update and delete queries.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyDetail model) {
    // Each call starts a new group, so conditions from earlier calls never build up in it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
