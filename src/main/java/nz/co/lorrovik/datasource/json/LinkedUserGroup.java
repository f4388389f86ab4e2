package nz.co.lorrovik.datasource.json;

/**
 * UserGroups can be 'Owned' and 'Linked'.
 */

public class LinkedUserGroup extends OwnedUserGroup {
}
