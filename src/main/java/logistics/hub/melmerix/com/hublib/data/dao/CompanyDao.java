/*
 * Reads the company configuration stored locally. Company, CompanyDetail and CompanyFlowConfig are
 * each read as a single row, and the twenty flexible field names on CompanyDetail drive both
 * hasFlexFields and getFlexFieldName, the latter reading one of those columns by number through a
 * raw query. Company devices are listed by name, and findActiveCompanyDevice links them to the
 * setting from SettingDAO by matching the device code against the configured RFID reader.
 */
package logistics.hub.melmerix.com.hublib.data.dao;

import android.database.Cursor;

import com.raizlabs.android.dbflow.StringUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.AppDatabase;
import logistics.hub.melmerix.com.hublib.model.app.Company;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDetail;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices;
import logistics.hub.melmerix.com.hublib.model.app.CompanyDevices_Table;
import logistics.hub.melmerix.com.hublib.model.app.CompanyFlowConfig;

public class CompanyDao {

    /*************************************************************************
     * Public Methods
     *
     *************************************************************************/

    public static Company getCompany() {
        // limit(1) takes whichever row the table yields first; an empty table gives null.
        return SQLite
                .select()
                .from(Company.class)
                .limit(1)
                .querySingle();
    }

    /**
     * Same single-row read as getCompany; hasFlexFields relies on it to find the field names.
     */
    public static CompanyDetail getCompanyDetail() {
        return SQLite
                .select()
                .from(CompanyDetail.class)
                .limit(1)
                .querySingle();
    }

    /**
     * verifica se a empresa possui campos flexíveis
     * @return true se algum nome de campo flexível estiver preenchido
     */
    public static boolean hasFlexFields() {
        // With no CompanyDetail row there are no field names, so the result is false.
        CompanyDetail companyDetail = getCompanyDetail();

        if (companyDetail == null) {
            return false;
        }

        // True as soon as any of the twenty names is neither null nor empty; for example, only
        // name 7 filled in gives true.
        return (!StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName1()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName2()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName3()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName4()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName5()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName6()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName7()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName8()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName9()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName10()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName11()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName12()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName13()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName14()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName15()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName16()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName17()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName18()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName19()) ||
                !StringUtils.isNullOrEmpty(companyDetail.getFlexibleFieldName20()));
    }

    /**
     * Recuperar o valor do nome do campo flexivel da tabela CompanyDetail
     * @param businessUnit número do campo flexível
     * @return String com o valor o campo flexível
     */
    public static String getFlexFieldName(Integer businessUnit) {
        // Any failure below, from the query or from reading the cursor, is caught and gives null.
        try {
            DatabaseWrapper openHelper = FlowManager.getDatabase(AppDatabase.class).getWritableDatabase();
            // The column name is built by appending the number, so 3 reads flexible_field_name3; a
            // number with no such column, or null, makes the query fail and the method return
            // null.
            Cursor cursor = openHelper.rawQuery("SELECT flexible_field_name" + businessUnit + " FROM CompanyDetail limit 1", null);
            // On an empty table moveToFirst finds no row, getString then throws, and the result is
            // null.
            cursor.moveToFirst();

            String flexFieldName = cursor.getString(0);
            cursor.close();

            return flexFieldName;
        } catch (Exception e){
            return null;
        }
    }

    /**
     * No limit is set; querySingle returns the first row or null when the table is empty.
     */
    public static CompanyFlowConfig getCompanyFlowConfig() {
        return SQLite
                .select()
                .from(CompanyFlowConfig.class)
                .querySingle();
    }

    /**
     * Devices sorted by name, copied into a new list.
     */
    public static List<CompanyDevices> listCompanyDevices () {
        return new ArrayList<>(SQLite
                .select()
                .from(CompanyDevices.class)
                .orderBy(CompanyDevices_Table.name.asc())
                .queryList());
    }

    /**
     * Finds the device whose code equals the RFID reader held in the current setting; null when no
     * device has that code.
     */
    public static CompanyDevices findActiveCompanyDevice () {
        return SQLite
                .select()
                .from(CompanyDevices.class)
                .where(CompanyDevices_Table.code.eq(
                        SettingDAO.getSetting().getRfidReader()))
                .querySingle();
    }
}
