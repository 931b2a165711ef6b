package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one text value per name in the phone's record store, as record 1 of a store of that name.
 */
public class rms_counter {

    /**
     * Returns the stored text, or "" when there is none.
     */
    static String Get(String name) {
        String value = "";
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0) {
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Record store read failed: " + e);
        }
        return value;
    }

    static void Set(String name, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Record store write failed: " + e);
        }
    }
}
