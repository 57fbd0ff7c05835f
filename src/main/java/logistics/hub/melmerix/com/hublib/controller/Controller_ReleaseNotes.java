package logistics.hub.melmerix.com.hublib.controller;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.AppReleaseNotes;
import logistics.hub.melmerix.com.hublib.model.AppReleaseNotes_Table;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

/**
 * Release notes are seeded by init and shown until markAsRead flags every row; each note's id
 * decides whether it is inserted.
 */
public class Controller_ReleaseNotes {

    /**
     * Checks if there is at least one release that hasn't been marked as
     * read
     * @return true to show, and false to not to show
     */
    public static boolean showReleaseNotes() {
        try {
            // A single unread row is enough; any query failure is logged and treated as nothing to
            // show.
            return SQLite
                    .select()
                    .from(AppReleaseNotes.class)
                    .where(AppReleaseNotes_Table.read.eq(false))
                    .querySingle() != null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Mark all notes as read
     */
    public static void markAsRead() {
        try {
            // Updates every row with no filter, so notes added later by init stay unread until the
            // next call.
            SQLite.update(AppReleaseNotes.class)
                    .set(AppReleaseNotes_Table.read.eq(true))
                    .execute();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static List<AppReleaseNotes> getReleaseNotesList() {
        // Newest first by date; the result is a fresh mutable list the caller may change.
        return new ArrayList<>(SQLite
                .select()
                .from(AppReleaseNotes.class)
                .orderBy(AppReleaseNotes_Table.date.desc())
                .queryList());
    }

    /**
     * Saves a release if its ID is not stored yet
     * @param note AppReleaseNotes non null instance
     */
    private static void addReleaseNotes(AppReleaseNotes note) {
        try {
            // isNewNote returns true when the id is absent, so this saves only new ids and
            // never overwrites an existing note.
            if(isNewNote(note.getId())) {
                note.save();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Checks if a specific ID already exists in the database
     * @param id Int
     * @return true for not existing, and false for existing
     */
    private static boolean isNewNote(Integer id) {
        // True means no row has this id. A query error also returns true, which
        // lets the caller try to insert.
        try {
            return SQLite
                    .select()
                    .from(AppReleaseNotes.class)
                    .where(AppReleaseNotes_Table.id.eq(id))
                    .querySingle() == null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return true;
    }

    /**
     * Method used to create and load the release notes into the local database
     */
    public static void init() {
        // One builder is shared by all notes; each later block must reset it with setLength(0)
        // before appending.
        StringBuilder notes = new StringBuilder();
        int releaseID = 1;
        // Each release is inserted once under a fixed id; ids must stay unique and never be
        // reused, or a new note is silently skipped.
        if(isNewNote(releaseID)) {
            notes.append("* Only items synchronized with the Web Platform can be Audited. Therefore, temporary items created offline, will need to be synchronized before being audited. New temporary items (local) will not be shown anymore in the Audit List per location.");
            notes.append("<br><br>* Somente itens sincronizados com a plataforma da Web podem ser auditados. Portanto, itens temporários criados offline, precisarão ser sincronizados antes de serem auditados. Novos itens temporários (local) não serão mais exibidos na Lista de Auditoria por local.");
            AppReleaseNotes appReleaseNotes = new AppReleaseNotes(
                    releaseID,
                    DateUtils.createDate("2020-02-13"),
                    "Audit",
                    notes.toString(),
                    "1.12.52",
                    false
            );
            addReleaseNotes(appReleaseNotes);
        }
        // A new release needs a new block with the next id, a reset of the builder, and read set
        // to false so it is shown.
        if(isNewNote(2)) {
            notes.setLength(0);
            notes.append("* New option to view items. You can now view the items in a simple or more detailed list. To activate, go to the settings and choose the Item Settings option.");
            notes.append("<br><br>* Nova opção de visualização de itens. Agora você pode visualizar os itens em uma lista simples ou mais detalhada. Para ativar, vá até as configurações e escolha a opção de Configurações de Itens.");
            AppReleaseNotes appReleaseNotes = new AppReleaseNotes(
                    2,
                    DateUtils.createDate("2020-02-27"),
                    "Item View",
                    notes.toString(),
                    "1.12.53",
                    false
            );
            addReleaseNotes(appReleaseNotes);
        }
    }

}
