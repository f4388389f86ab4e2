/*
 * Holds a user type, a set of team ids and a list of per-team sync tokens.
 */
package nz.co.lorrovik.datasource.json;

import java.util.List;
import java.util.Set;

import nz.co.lorrovik.enums.UserType;

public class SyncStatus {

    public UserType userType;
    public Set<Integer> teamIds;
    public List<TeamSyncToken> syncTokens;
}
