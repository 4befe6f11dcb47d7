// Stand-in for an outside class of constants, which is not served (its shortened name is kept): the
// title of the backup file on Drive, the one BackupActivity's own backup writes.
package b.d.a.a.c;

public final class a_2 {
    public static final String c = "backup-latest.db";
}
