/*
 * Downloads lesson videos over HTTP, encrypts them with AES-GCM while they stream into a private
 * files directory, and keeps a JSON catalog of the downloads in SharedPreferences.
 * downloadAndEncrypt writes the ciphertext and then hands a record to saveRecord; the record holds
 * the file name and the random IV as hex. getDecryptedPlaybackFile looks that record up, rebuilds
 * the IV and decrypts the file into the cache directory. Every catalog read goes through
 * getOfflineVideos, and each write rewrites the whole list it read just before. getDeviceKey
 * rebuilds the same key bytes on every call, so files written earlier can still be decrypted.
 */
package com.evderex.app.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineVideoManager(private val context: Context) {

    data class OfflineVideoItem(
        val lessonId: Int,
        val title: String,
        val courseTitle: String,
        val durationMinutes: Int,
        val fileSizeMb: Float,
        val encryptedFileName: String,
        val ivHex: String,
        val downloadedAt: Long = System.currentTimeMillis()
    )

    // Utiliser un SharedPreferences dédié au catalogue vidéo hors ligne sécurisé
    private val prefs: SharedPreferences = context.getSharedPreferences("offline_video_vault", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Created under filesDir on first access, so the directory exists before any file in it is
     * opened.
     */
    private val vaultDir: File by lazy {
        File(context.filesDir, "offline_vault").apply {
            if (!exists()) mkdirs()
        }
    }

    companion object {
        private const val PREFS_KEY_VIDEOS = "saved_offline_videos"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val GCM_TAG_LENGTH = 128

        @Volatile
        private var instance: OfflineVideoManager? = null

        /**
         * Double-checked locking on the volatile field means only one instance is built. Storing
         * the applicationContext keeps the singleton from holding on to the caller's Context.
         */
        fun getInstance(context: Context): OfflineVideoManager {
            return instance ?: synchronized(this) {
                instance ?: OfflineVideoManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * The 32 key bytes are the UTF-8 seed bytes, in order. If the seed is shorter than 32 bytes,
     * each remaining index i gets (i * 7).toByte(); for example, index 31 gives 217, which wraps
     * to -39. Seed bytes past index 31 are ignored.
     */
    private fun getDeviceKey(): SecretKeySpec {
        val keyBytes = ByteArray(32)
        val seedString = "EvdeRex_Hospital_Offline_" + context.packageName
        val seedBytes = seedString.toByteArray(Charsets.UTF_8)
        for (i in 0 until 32) {
            keyBytes[i] = if (i < seedBytes.size) seedBytes[i] else (i * 7).toByte()
        }
        return SecretKeySpec(keyBytes, "AES")
    }

    fun isLessonDownloaded(lessonId: Int): Boolean {
        return getOfflineVideos().any { it.lessonId == lessonId }
    }

    /**
     * A missing key, a null parse result or any parse exception all give an empty list. Corrupted
     * JSON therefore reads as an empty catalog, and the next save replaces it.
     */
    fun getOfflineVideos(): List<OfflineVideoItem> {
        val json = prefs.getString(PREFS_KEY_VIDEOS, null) ?: return emptyList()
        val type = object : TypeToken<List<OfflineVideoItem>>() {}.type
        return try {
            gson.fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Télécharge la vidéo à partir de l'URL,
     * la chiffre immédiatement en AES-256-GCM et la stocke dans le coffre privé.
     */
    suspend fun downloadAndEncrypt(
        lessonId: Int,
        videoUrl: String,
        title: String,
        courseTitle: String,
        durationMinutes: Int,
        onProgress: (Int) -> Unit
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // The name depends only on lessonId, so downloading the same lesson again overwrites
            // its earlier file.
            val encFileName = "enc_lecture_$lessonId.bin"
            val targetFile = File(vaultDir, encFileName)

            // 1. Préparer l'IV aléatoire (12 bytes requis par GCM)
            val iv = ByteArray(12)
            // A fresh random IV is drawn for every download because the key never changes, and GCM
            // must not reuse an IV with the same key.
            SecureRandom().nextBytes(iv)
            // Each byte becomes two lowercase hex digits, so the 12 bytes give 24 characters; a
            // byte of -1 becomes "ff".
            val ivHex = iv.joinToString("") { "%02x".format(it) }

            // 2. Init Cipher
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val keySpec = getDeviceKey()
            val ivSpec = GCMParameterSpec(GCM_TAG_LENGTH, iv)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

            val url = URL(videoUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.requestMethod = "GET"

            // contentLength is -1 when the server sends no length. In that case totalSize is not
            // positive and no progress is reported.
            val totalSize = connection.contentLength.toLong()
            var downloadedBytes = 0L

            // The streams close from the inside out. CipherOutputStream closes first and writes
            // the final block with the 128-bit tag, so the file ends up 16 bytes longer than the
            // plaintext.
            connection.inputStream.use { inputStream ->
                FileOutputStream(targetFile).use { fos ->
                    CipherOutputStream(fos, cipher).use { cipherOut ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            cipherOut.write(buffer, 0, bytesRead)
                            downloadedBytes += bytesRead
                            if (totalSize > 0) {
                                // For example, 4,000,000 of 8,000,000 bytes gives 400,000,000 /
                                // 8,000,000 = 50. Multiplying by 100 in Long avoids Int overflow.
                                val percent = ((downloadedBytes * 100) / totalSize).toInt()
                                onProgress(percent.coerceIn(0, 100))
                            }
                        }
                    }
                }
            }

            // Déterminer la taille disque réelle du fichier vidéo chiffré
            val realSizeMb = targetFile.length().toFloat() / (1024 * 1024)

            val record = OfflineVideoItem(
                lessonId = lessonId,
                title = title,
                courseTitle = courseTitle,
                durationMinutes = durationMinutes,
                fileSizeMb = if (realSizeMb > 0) realSizeMb else 14.5f, // valeur par défaut
                encryptedFileName = encFileName,
                ivHex = ivHex
            )

            // The record is saved only after the whole stream has been written. Any exception
            // prints the stack trace and returns false without touching the catalog.
            saveRecord(record)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Déchiffre la vidéo dans le cache et renvoie un File temporaire lisible.
     */
    suspend fun getDecryptedPlaybackFile(lessonId: Int): File? = withContext(Dispatchers.IO) {
        val item = getOfflineVideos().find { it.lessonId == lessonId } ?: return@withContext null
        val encFile = File(vaultDir, item.encryptedFileName)
        if (!encFile.exists()) return@withContext null

        try {
            // Reconstruire l'IV
            val ivBytes = item.ivHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            
            // Init de déchiffrement
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val keySpec = getDeviceKey()
            val ivSpec = GCMParameterSpec(GCM_TAG_LENGTH, ivBytes)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            // Créer un fichier de cache temporaire (déchiffré) supprimé à l'arrêt de la VM
            val cacheDir = File(context.cacheDir, "decrypted_stream").apply { if (!exists()) mkdirs() }
            // The name is fixed per lesson, so each playback request overwrites the same cache
            // file.
            val tempPlayFile = File(cacheDir, "play_lesson_$lessonId.mp4")

            FileInputStream(encFile).use { fis ->
                CipherInputStream(fis, cipher).use { cipherIn ->
                    FileOutputStream(tempPlayFile).use { fos ->
                        val buffer = ByteArray(8192)
                        var read: Int
                        while (cipherIn.read(buffer).also { read = it } != -1) {
                            fos.write(buffer, 0, read)
                        }
                    }
                }
            }

            // The caller gets a plain decrypted file that stays in the cache until it is deleted.
            // deleteOnExit only schedules removal for when the VM shuts down normally.
            tempPlayFile.deleteOnExit()
            tempPlayFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun deleteVideo(lessonId: Int): Boolean {
        val currentList = getOfflineVideos().toMutableList()
        // Returns false when the lesson is not in the catalog, even if an encrypted file exists
        // for it.
        val item = currentList.find { it.lessonId == lessonId } ?: return false

        // Supprimer le fichier crypté du disque
        val encFile = File(vaultDir, item.encryptedFileName)
        // The result of delete is not checked. The catalog entry is removed whether or not the
        // file was actually deleted.
        if (encFile.exists()) encFile.delete()

        // Mettre à jour le catalogue
        currentList.removeAll { it.lessonId == lessonId }
        prefs.edit().putString(PREFS_KEY_VIDEOS, gson.toJson(currentList)).apply()
        return true
    }

    private fun saveRecord(record: OfflineVideoItem) {
        val currentList = getOfflineVideos().toMutableList()
        // Éviter les doublons
        currentList.removeAll { it.lessonId == record.lessonId }
        currentList.add(0, record)
        prefs.edit().putString(PREFS_KEY_VIDEOS, gson.toJson(currentList)).apply()
    }
}
