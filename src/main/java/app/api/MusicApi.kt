/*
 * Each backend endpoint is declared once in Service and reached only through call. The public
 * methods come in two kinds. Suspend functions hand their Result back to the caller. The load and
 * clear functions launch on scope and write successes into the shared LiveData, so every screen
 * observing a list sees the change wherever it was triggered. A failed load leaves its list as it
 * was; only clearRecords also publishes its outcome, through recordCleared, and collect both
 * returns its Result and updates collected.
 */
package app.api

import androidx.lifecycle.MutableLiveData
import app.http.repository.ServiceFactory
import app.main.core.ui.music.search.SearchRequestParams
import app.media.sdk.model.SearchConfig
import app.media.sdk.model.SearchResultItem
import com.belveza.box.bean.AddMusicCollection
import com.belveza.box.bean.CancelMusicCollection
import com.belveza.box.bean.FindMusicCollectionPage
import com.belveza.box.bean.FindMusicSheet
import com.belveza.box.bean.FindSongByMusicSheetId
import com.belveza.box.bean.Music
import com.belveza.box.bean.MusicSheet
import com.belveza.box.bean.MusicStatus
import com.belveza.box.http.response.BaseResponse
import com.belveza.box.http.response.GetMusicRecordResponse
import com.belveza.box.http.response.GetMusicStatusResponse
import com.belveza.box.http.response.MusicResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's client of the music service on the backend: song sheets, search with the user's search history and
 * hot words, the user's collected and recently played songs, and the master box's music status as the server
 * keeps it. Each call gives a Result: the reply's result when its code is 0, else a failure with its msg.
 * The lists the music screens show and change from more than one place (search history, hot words, collected,
 * recently played) are kept here as last read.
 */
object MusicApi {

    /**
     * Retrofit builds this interface and every method is suspend, so Retrofit runs the request and
     * resumes the caller with the parsed body; each return type is a BaseResponse, which lets call
     * read its code, msg and result.
     */
    interface Service {
        @POST("/music/sheet/find")
        suspend fun findSheets(@Body body: FindMusicSheet): MusicResponse<List<MusicSheet>>

        @POST("/music/sheet/song")
        suspend fun findSongs(@Body body: FindSongByMusicSheetId): MusicResponse<MusicSheet>

        @POST("/music/search/history")
        suspend fun reportSearch(@Body body: Map<String, @JvmSuppressWildcards Any>): MusicResponse<Any?>

        /**
         * The three queries are appended to the URL, with Retrofit encoding the keyword; keyword
         * "jazz", page 1 and size 20 ask for /music/search?keyword=jazz&pageNumber=1&pageSize=20.
         */
        @GET("/music/search")
        suspend fun searchSongs(
            @Query("keyword") keyword: String,
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int
        ): MusicResponse<List<SearchResultItem>>

        @GET("/music/search/history")
        suspend fun getSearchHistory(): MusicResponse<List<String>>

        @DELETE("/music/search/history")
        suspend fun deleteSearchHistory(): MusicResponse<Any?>

        @GET("/music/search/hot")
        suspend fun getHotWords(): MusicResponse<List<String>>

        @POST("/music/collect/page")
        suspend fun findCollected(@Body body: FindMusicCollectionPage): MusicResponse<List<Music>>

        @POST("/music/collect/add")
        suspend fun addCollected(@Body body: AddMusicCollection): MusicResponse<List<Music>>

        @POST("/music/collect/cancel")
        suspend fun cancelCollected(@Body body: CancelMusicCollection): MusicResponse<List<Music>>

        @GET("/music/record")
        suspend fun getRecord(): GetMusicRecordResponse

        @DELETE("/music/record")
        suspend fun deleteRecord(): MusicResponse<Any?>

        /**
         * The deviceId fills the {deviceId} path segment, so box 42 asks for /music/status/42.
         */
        @GET("/music/status/{deviceId}")
        suspend fun getStatus(@Path("deviceId") deviceId: String): GetMusicStatusResponse
    }

    /**
     * Built on first use, so ServiceFactory.create runs when a request is first made, not when
     * MusicApi is first touched.
     */
    private val service by lazy { ServiceFactory.create(Service::class.java) }

    /** For the calls that report to the lists below rather than to their caller. */
    private val scope = MainScope()

    /**
     * Null until the first successful loadSearchHistory, and emptied only when clearSearchHistory
     * succeeds.
     */
    val searchHistory = MutableLiveData<List<String>>()
    val hotWords = MutableLiveData<List<String>>()
    val collected = MutableLiveData<List<Music>>()
    /**
     * Holds the playList of the last record reply and is emptied when clearRecords succeeds.
     */
    val records = MutableLiveData<List<Music>>()

    /** The outcome of each clearing of the recently played songs. */
    val recordCleared = MutableLiveData<Result<Boolean>>()

    /**
     * Runs block with the service as receiver, so callers name an endpoint directly. Code 0 gives
     * its result, cast unchecked to T; any other code gives a RuntimeException carrying msg, and a
     * thrown network or parse error becomes a failure too. Reply {code 0, result [a, b]} becomes
     * success([a, b]), and {code 2, msg "busy"} becomes a failure whose message is busy.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> call(block: suspend Service.() -> BaseResponse<T>): Result<T> = try {
        val reply = service.block()
        if (reply.code == 0) Result.success(reply.result as T) else Result.failure(RuntimeException(reply.msg))
    } catch (e: CancellationException) {
        // Rethrown ahead of the general catch because CancellationException is an Exception, so a
        // cancelled coroutine stays cancelled instead of turning into a failure Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Tells the service that the user searched for keyword, which it keeps in the search history; the history is
     * read again after. The page, type and correction flags are the search's own (the service reads the keyword).
     */
    @Suppress("UNUSED_PARAMETER")
    fun search(keyword: String, pageNumber: Int, pageSize: Int, searchType: Int, isCorrect: Int, params: SearchRequestParams) {
        scope.launch {
            // Only keyword and searchType are sent. The history is read again only after the
            // report succeeds, so the new keyword can be in it; a failed report is dropped.
            call { reportSearch(mapOf("keyword" to keyword, "searchType" to searchType)) }.onSuccess { loadSearchHistory() }
        }
    }

    /**
     * The songs keyword finds, a page of pageSize, to callback on the main thread. The service reads keyword,
     * page and size; the other flags (type, copyright, correction, sort, filters, region, semantics, sid,
     * version, config) are the search's own options.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadSearchResults(
        keyword: String, pageNumber: Int, pageSize: Int, searchType: Int, isCopyright: Int, isCorrect: Int,
        sort: Int, contentFilter: Int, region: String, isSemantic: Int, sid: String, version: Int,
        config: SearchConfig, callback: (Result<List<SearchResultItem>>) -> Unit
    ) {
        // MainScope runs on the main dispatcher, so callback gets success and failure alike on the
        // main thread.
        scope.launch { callback(call { searchSongs(keyword, pageNumber, pageSize) }) }
    }

    fun loadSearchHistory() {
        scope.launch { call { getSearchHistory() }.onSuccess { searchHistory.value = it } }
    }

    fun loadHotWords() {
        scope.launch { call { getHotWords() }.onSuccess { hotWords.value = it } }
    }

    fun clearSearchHistory() {
        // The list is emptied locally once the server's delete succeeds, and nothing is read
        // again.
        scope.launch { call { deleteSearchHistory() }.onSuccess { searchHistory.value = emptyList() } }
    }

    suspend fun sheets(typeId: Int): Result<List<MusicSheet>> = call { findSheets(FindMusicSheet(typeId)) }

    suspend fun sheetSongs(request: FindSongByMusicSheetId): Result<MusicSheet> = call { findSongs(request) }

    fun loadCollected() {
        scope.launch { call { findCollected(FindMusicCollectionPage()) }.onSuccess { collected.value = it } }
    }

    /** Collects musicId (or cancels it); the collected songs are those of the reply. */
    suspend fun collect(musicId: String, add: Boolean): Result<List<Music>> =
        call { if (add) addCollected(AddMusicCollection(listOf(musicId))) else cancelCollected(CancelMusicCollection(listOf(musicId))) }
            .onSuccess { collected.value = it }

    fun loadRecords() {
        scope.launch { call { getRecord() }.onSuccess { records.value = it.playList } }
    }

    fun clearRecords() {
        scope.launch {
            // map drops the delete's payload, so the outcome is success(true) or the failure
            // itself.
            val result = call { deleteRecord() }.map { true }
            if (result.isSuccess) records.value = emptyList()
            // Set after records and on every outcome, so an observer of recordCleared finds
            // records already emptied on success.
            recordCleared.value = result
        }
    }

    /** What the box deviceId plays as the server last heard it, null when it has played nothing. */
    suspend fun musicStatus(deviceId: String): Result<MusicStatus?> = call { getStatus(deviceId) }
}
