/*
 * Shows a searchable, pull-to-refresh list of courses from the API and falls back to a local cache
 * when the request fails. loadCourses fetches on the view's lifecycle scope. It refills the one
 * coursesList that the adapter also reads, then notifies the adapter. Successful non-empty results
 * are saved so that loadFromCache can show them later. Tapping a row opens ClassroomActivity with
 * that course's ID.
 */
package com.evderex.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.data.local.EvdeRexLocalDb
import com.evderex.app.data.models.Course
import com.evderex.app.databinding.FragmentCoursesBinding
import com.evderex.app.databinding.ItemCourseBinding
import com.evderex.app.ui.classroom.ClassroomActivity
import com.evderex.app.utils.Constants
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CoursesFragment : Fragment() {

    private var _binding: FragmentCoursesBinding? = null
    /**
     * Throws if it is read outside the window from onCreateView to onDestroyView, so code that can
     * run later uses _binding instead.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: CourseAdapter
    /**
     * The adapter is given this same instance, so clearing and refilling it here changes what the
     * RecyclerView shows once it is notified. The list outlives the view, so recreated views start
     * with the last loaded courses.
     */
    private val coursesList = mutableListOf<Course>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoursesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CourseAdapter(coursesList) { course ->
            // Open Classroom Activity passing this course's ID!
            val intent = Intent(requireContext(), ClassroomActivity::class.java).apply {
                putExtra(Constants.EXTRA_COURSE_ID, course.id)
            }
            startActivity(intent)
        }

        binding.rvCourses.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCourses.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener {
            // A refresh repeats the current search text. A null text gives a null query, the same
            // as the first load, but an empty field sends an empty string.
            loadCourses(binding.etSearch.text?.toString())
        }

        // Only the keyboard's search action starts a load and is consumed; any other action
        // returns false, so the default handling still applies.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                loadCourses(binding.etSearch.text?.toString())
                true
            } else false
        }

        loadCourses()
    }

    /**
     * Needs the binding and the adapter, so it may only be called once onViewCreated has set them
     * up. The database handle is taken before launching, and the coroutine is cancelled when the
     * view is destroyed.
     */
    private fun loadCourses(query: String? = null) {
        binding.progressBar.visibility = View.VISIBLE
        val db = EvdeRexLocalDb.getInstance(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val api = NetworkClient.getService(requireContext())
                val response = api.getCourses(query)
                // A null body or a body whose success flag is not true counts as a failure and
                // goes to the cache.
                if (response.isSuccessful && response.body()?.success == true) {
                    val list = response.body()?.courses ?: emptyList()
                    coursesList.clear()
                    coursesList.addAll(list)
                    adapter.notifyDataSetChanged()
                    // An empty result still clears the screen but leaves the cache untouched, so
                    // the cache keeps the last non-empty list.
                    if (list.isNotEmpty()) db.saveCourses(list)
                } else {
                    loadFromCache(db)
                }
            } catch (e: CancellationException) {
                throw e // the view was left: there is nothing to fall back for
            } catch (e: Exception) {
                // Any other exception, including a network failure, ends up in the same cache
                // fallback as an unsuccessful response.
                loadFromCache(db)
            } finally {
                // This runs on every path, so the spinner and the pull-to-refresh indicator are
                // always cleared while the view stands; the binding is null once it is destroyed.
                _binding?.progressBar?.visibility = View.GONE
                _binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }

    /**
     * Replaces the list only when the cache has entries. With an empty cache, the courses already
     * on screen stay and only a message is shown.
     */
    private fun loadFromCache(db: EvdeRexLocalDb) {
        val cached = db.getCachedCourses()
        if (cached.isNotEmpty()) {
            coursesList.clear()
            coursesList.addAll(cached)
            adapter.notifyDataSetChanged()
            Toast.makeText(requireContext(), "Offline Mode: Loaded ${cached.size} cached courses.", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), "No internet connection and no cached courses available.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be freed; the finally block checks for this null
        // before touching the views.
        _binding = null
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and reads it by index when
     * binding and when clicking.
     */
    class CourseAdapter(
        private val list: List<Course>,
        private val onItemClick: (Course) -> Unit
    ) : RecyclerView.Adapter<CourseAdapter.ViewHolder>() {

        inner class ViewHolder(val itemBinding: ItemCourseBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemView.setOnClickListener {
                    // The position is NO_POSITION while the holder is being removed or re-laid
                    // out, and indexing the list with it would throw.
                    val pos = adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClick(list[pos])
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val b = ItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(b)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val c = list[position]
            holder.itemBinding.tvTitle.text = c.title
            holder.itemBinding.tvCategory.text = c.categoryName ?: "Course"
            holder.itemBinding.tvInstructor.text = "By ${c.instructorName ?: "Staff Instructor"}"
            holder.itemBinding.tvPrice.text = c.priceFormatted
            holder.itemBinding.tvRating.text = "\u2b50 ${c.averageRating}"

            // A null or blank URL skips the load call entirely, leaving the image view as it was.
            if (!c.thumbnailUrl.isNullOrBlank()) {
                holder.itemBinding.ivThumbnail.load(c.thumbnailUrl)
            }
        }

        /**
         * Read live from the shared list, so after a refill and notify the count matches the new
         * contents.
         */
        override fun getItemCount() = list.size
    }
}
