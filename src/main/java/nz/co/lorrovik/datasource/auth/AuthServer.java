/*
 * Signs a user in against the REST server through mServer, which holds the current credentials and
 * a pool of credentials keyed by user name. authenticate picks pooled or fresh credentials.
 * Online, it either gets a new token with the password and loads the user's profile, or renews the
 * stored token and falls back to the password. Each network call is a synchronous Retrofit
 * execute, so authenticate blocks its caller until the calls it makes have answered. Results come
 * back as an AuthenticationResult whose status starts UNKNOWN and is set by whichever step decides
 * it.
 */
package nz.co.lorrovik.datasource.auth;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.datasource.request.CSxV1RetrofitService;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class AuthServer {
	private static final String TAG = "AuthServer";
	/**
	 * Shared store of current and pooled credentials; each method here reads and writes it rather
	 * than keeping its own copy.
	 */
	private final CSxV1RestServer mServer;
	
	public AuthServer( CSxV1RestServer server ) {
		this.mServer = server;
	}
	
	/**
	 * Returns OK only when the stored credentials end up belonging to username. Offline, it can
	 * succeed only from a pooled entry holding access token, user name and person id. Status
	 * UNKNOWN means no step has decided yet, and later blocks check for it to tell whether to go
	 * on.
	 */
	public ServerAggregator.AuthenticationResult authenticate( final boolean online, final String username, final String password ) {
		
		ServerAggregator.AuthenticationResult authenticationResult = new ServerAggregator.AuthenticationResult( ServerAggregator.AuthenticationResult.Status.UNKNOWN );
		authenticationResult.online = online;
		
		AuthDetails foundAuthDetailsInPool = mServer.getAuthDetailsPoolByUserName( username );
		
		// Online, the server checks the password for a new token; a pooled token proves nothing of it.
		if ( foundAuthDetailsInPool != null && ! online ) {
			mServer.setAuthDetails( foundAuthDetailsInPool );
		} else {
			mServer.deleteAuthDetails();
		}
		
		// check if a previous access token exists
		AuthDetails authDetails = mServer.getAuthDetails();
		
		// A person id is only set by getUserDetails, so credentials from a token request whose
		// profile load failed count as incomplete here.
		if ( TextUtils.isEmpty( authDetails.getAccessToken() )
				|| TextUtils.isEmpty( authDetails.getUserName() )
				|| authDetails.getUserPersonId() == null
				) {
			//
			// If we don't have an access token check and we're online
			//
			if ( online ) {
				
				// get an access token
				authenticationResult = getNewAccessToken( username, password );
				
				// If the profile load fails the status becomes SERVER_ERROR, which skips the block
				// below and is returned.
				if ( authenticationResult.status == ServerAggregator.AuthenticationResult.Status.OK ) {
					getUserDetails( authenticationResult );
				}
			} else {
				// we're offline and don't have an access token
				authenticationResult.status = ServerAggregator.AuthenticationResult.Status.NO_ACCESS_TOKEN;
			}
		}
		
		// Reached only with complete stored credentials, since each path of the branch above moves
		// the status away from UNKNOWN.
		if ( authenticationResult.status == ServerAggregator.AuthenticationResult.Status.UNKNOWN ) {
			// we have an access token
			
			if ( online ) {
				// refresh the token, and if that fails, get another
				if ( ! refreshAccessToken() ) {
					
					// Clears the stale credentials before asking again with the password.
					mServer.deleteAuthDetails();
					
					authenticationResult = getNewAccessToken( username, password );
					
					// Only a profile failure after a new token returns early, with SERVER_ERROR;
					// any other outcome, including a failed token request, falls through and its
					// status is replaced by the user name check below.
					if ( authenticationResult.status == ServerAggregator.AuthenticationResult.Status.OK
							&& ! getUserDetails( authenticationResult ) ) {
						return authenticationResult;
					}
				}
			}
			
			// compareTo equal to zero is an exact, case-sensitive match; a null stored name gives
			// NO_ACCESS_TOKEN.
			if ( mServer.getAuthDetails().getUserName() != null
					&& mServer.getAuthDetails().getUserName().compareTo( username ) == 0 ) {
				// it's the same user name
				authenticationResult.status = ServerAggregator.AuthenticationResult.Status.OK;
			} else {
				// it's a different user name or blank user name
				authenticationResult.status = ServerAggregator.AuthenticationResult.Status.NO_ACCESS_TOKEN;
			}
		}
		
		return authenticationResult;
	}
	
	/**
	 * Gets the user's details for the current access token into the stored credentials. On failure
	 * this sets SERVER_ERROR and returns false.
	 */
	private boolean getUserDetails( ServerAggregator.AuthenticationResult authenticationResult ) {
		// Sends the current access token as a Bearer header, so this must run after a token has
		// been stored.
		Call<Person> retrofitCall = RetrofitServiceManager.getService().getUser( "Bearer " + mServer.getAuthDetails().getAccessToken() );
		
		try {
			
			Response<Person> response = retrofitCall.execute();
			
			if ( response.isSuccessful() && response.body() != null ) {
				mServer.getAuthDetails().setUserPersonId( response.body().id );
				mServer.getAuthDetails().setUserFullName( response.body().fullName );
				mServer.getAuthDetails().setUserType( response.body().userType );
				// Stores the updated object back as the current credentials and copies it into the
				// pool, so a later offline sign-in finds the person id.
				mServer.setAuthDetails( mServer.getAuthDetails() );
				mServer.addOrUpdateAuthDetailsToPool( mServer.getAuthDetails() );
				return true;
			}
			// A non-success reply or an empty body leaves the stored credentials unchanged and
			// logs the HTTP code.
			authenticationResult.status = ServerAggregator.AuthenticationResult.Status.SERVER_ERROR;
			Log.d( TAG, "Retrofit [getUser] network error http: " + response.raw().code() );
			
		} catch ( IOException ex ) {
			authenticationResult.status = ServerAggregator.AuthenticationResult.Status.SERVER_ERROR;
			Log.d( TAG, "IOException when getting user info into Person object" );
		}
		return false;
	}
	
	/**
	 * Trades user name and password for tokens and makes them the current and pooled credentials.
	 * A rejected or empty reply gives NO_ACCESS_TOKEN; a network failure gives SERVER_ERROR.
	 */
	private ServerAggregator.AuthenticationResult getNewAccessToken( String username, String password ) {
		
		ServerAggregator.AuthenticationResult authenticationResult = new ServerAggregator.AuthenticationResult( ServerAggregator.AuthenticationResult.Status.UNKNOWN );
		
		Call<LoginAuthOKResponse> retrofitCall = RetrofitServiceManager.getService().getAccessToken( new RetrofitServiceManager.Auth( username, password ) );
		
		try {
			Response<LoginAuthOKResponse> response = retrofitCall.execute();
			
			if ( response.isSuccessful() && response.body() != null ) {
				AuthDetails authDetails = new AuthDetails();
				authDetails.setUserName( username );
				authDetails.setAccessToken( response.body().getAccess_token() );
				authDetails.setRefreshToken( response.body().getRefresh_token() );
				// Expiry is absolute epoch seconds: at 1,000,000 s with expires_in 3600 it is
				// stored as 1,003,600.
				authDetails.setAccessTokenExpiry(System.currentTimeMillis() / 1000L + response.body().getExpires_in());
				mServer.setAuthDetails( authDetails );
				mServer.addOrUpdateAuthDetailsToPool( authDetails );
				authenticationResult.status = ServerAggregator.AuthenticationResult.Status.OK;
			} else {
				authenticationResult.status = ServerAggregator.AuthenticationResult.Status.NO_ACCESS_TOKEN;
			}
			
		} catch ( IOException ex ) {
			authenticationResult.status = ServerAggregator.AuthenticationResult.Status.SERVER_ERROR;
			Log.d( TAG, "IOException when authenticating" );
		}
		
		return authenticationResult;
	}
	
	/**
	 * Returns true without a network call while the token is still valid. Once it has expired, it
	 * renews it on the shared executor and waits for the result.
	 */
	private Boolean refreshAccessToken() {
		
		final AtomicBoolean refreshSucceeded = new AtomicBoolean( false );
		final Executor executorService = MainApplication.executorService;
		long currentEpoch = System.currentTimeMillis() / 1000L;
		
		// Strict comparison, so a token whose expiry equals the current second counts as expired.
		if ( mServer.getAuthDetails().getAccessTokenExpiry() > currentEpoch ) {
			return true;
		}
		
		final CSxV1RetrofitService service = RetrofitServiceManager.getService();
		final RetrofitServiceManager.Refresh refresh = new RetrofitServiceManager.Refresh( mServer.getAuthDetails().getRefreshToken() );
		
		// On success only the access token and its expiry change; the refresh token is kept, and
		// the pool copy is updated.
		Runnable refreshAccessTokenRunnable = new Runnable() {
			@Override
			public void run() {
				
				Call<LoginAuthOKResponse> retrofitCall = service.refreshAccessToken( refresh );
				
				try {
					Response<LoginAuthOKResponse> response = retrofitCall.execute();
					
					if ( response.isSuccessful() && response.body() != null ) {
						refreshSucceeded.set( true );
						Log.d( TAG, "Retrofit [refreshAccessToken] refreshed access token" );
						mServer.getAuthDetails().setAccessToken( response.body().getAccess_token() );
						mServer.getAuthDetails().setAccessTokenExpiry( System.currentTimeMillis() / 1000L + response.body().getExpires_in() );
						mServer.addOrUpdateAuthDetailsToPool( mServer.getAuthDetails() );
					} else {
						refreshSucceeded.set( false );
						Log.d( TAG, "Retrofit [refreshAccessToken] error: failed to get Retrofit response" );
					}
				} catch ( IOException ex ) {
					refreshSucceeded.set( false );
					Log.d( TAG, "IOException when refreshing access_token" );
				}
			}
		};
		
		// A FutureTask with a null result lets the caller wait on the runnable, while the
		// AtomicBoolean carries its outcome across threads.
		RunnableFuture<Object> task = new FutureTask<>( refreshAccessTokenRunnable, null );
		
		executorService.execute( task );
		
		try {
			// Blocks until the refresh finishes; if the wait is interrupted or the task throws,
			// the flag keeps whatever was set, false by default.
			task.get(); // wait for completion
		} catch ( InterruptedException | ExecutionException e ) {
			e.printStackTrace();
		}
		
		// Never null, since AtomicBoolean.get returns a primitive that is boxed here and unboxed
		// by the caller.
		return refreshSucceeded.get();
	}
	
}
