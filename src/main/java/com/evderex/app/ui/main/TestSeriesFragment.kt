/*
 * Shows test series in a scrolling list, loaded from the network service, and uses a built-in list
 * when the call fails or returns nothing. allTestsMaster holds the full loaded set. testsList is
 * the same list object the adapter reads, so filterTests rebuilds it in place and then notifies
 * the adapter. Pull-to-refresh and the first view setup run loadTests, which always ends by
 * reapplying the current search text. A row's start button opens ExamActivity with the test id,
 * and the other buttons open web pages in AyurVaultWebActivity.
 */
package com.evderex.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.data.models.TestSeries
import com.evderex.app.databinding.FragmentTestSeriesBinding
import com.evderex.app.databinding.ItemTestSeriesBinding
import com.evderex.app.ui.exam.ExamActivity
import com.evderex.app.ui.vault.AyurVaultWebActivity
import com.evderex.app.utils.Constants
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class TestSeriesFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code that may run after the view is
     * gone reads _binding rather than binding, which would throw.
     */
    private var _binding: FragmentTestSeriesBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, so filterTests must not run before that.
     */
    private lateinit var adapter: TestSeriesAdapter
    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than reassigned; a
     * new list would never reach the adapter.
     */
    private val testsList = mutableListOf<TestSeries>()
    /**
     * The full set from the last load or fallback, which every search filters from so that filters
     * never stack.
     */
    private val allTestsMaster = mutableListOf<TestSeries>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTestSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback gets the item bound to the row whose button was tapped.
        adapter = TestSeriesAdapter(testsList) { testData ->
            // Launch ExamActivity directly
            val intent = Intent(requireContext(), ExamActivity::class.java)
            intent.putExtra(Constants.EXTRA_TEST_ID, testData.id)
            startActivity(intent)
        }
        binding.rvTestSeries.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTestSeries.adapter = adapter

        // One listener serves both the button and the banner, so they open the same page.
        val openSamhitaAction = View.OnClickListener {
            // trimEnd('/') drops the base's trailing slash, so adding a path that starts with a
            // slash leaves exactly one slash between them.
            val samhitaUrl = "https://web.example/".trimEnd('/') + "/samhita-tests"
            startActivity(AyurVaultWebActivity.createIntent(
                requireContext(),
                samhitaUrl,
                "Samhita & Chapter-wise Tests"
            ))
        }
        binding.btnOpenSamhitaTests.setOnClickListener(openSamhitaAction)
        binding.bannerSamhitaTests.setOnClickListener(openSamhitaAction)

        binding.fabCustomBuilder.setOnClickListener {
            val testBuilderUrl = "https://web.example/".trimEnd('/') + "/test-builder"
            startActivity(AyurVaultWebActivity.createIntent(
                requireContext(),
                testBuilderUrl,
                "Custom Mock Generator"
            ))
        }

        // Reruns the whole load; the finally block in loadTests stops the spinner.
        binding.swipeRefresh.setOnRefreshListener {
            loadTests()
        }

        // ─── Real-time Search Listener ────────────────────────────────────────────────
        binding.etSearchTest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text becomes empty and whitespace is trimmed, so typing " nta " searches
                // for "nta" and clearing the box shows everything.
                val query = s?.toString()?.trim() ?: ""
                filterTests(query)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        loadTests()
    }

    /**
     * Rebuilds the shown list from the master list on each call. Matching ignores case and checks
     * the title, then the description, so "nta" matches a title containing "NTA". A null
     * description counts as no match because only a true result passes == true.
     */
    private fun filterTests(query: String) {
        testsList.clear()
        if (query.isBlank()) {
            testsList.addAll(allTestsMaster)
        } else {
            val lowerQuery = query.lowercase()
            val filtered = allTestsMaster.filter {
                it.title.lowercase().contains(lowerQuery) ||
                        (it.description?.lowercase()?.contains(lowerQuery) == true)
            }
            testsList.addAll(filtered)
        }
        // The whole list is replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    private fun loadTests() {
        // Set before the coroutine starts and cleared in its finally block.
        binding.swipeRefresh.isRefreshing = true
        // The scope is tied to the view's lifecycle, so destroying the view cancels this coroutine
        // mid-call.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val service = NetworkClient.getService(requireContext())
                val response = service.getTestSeries()
                // Both the HTTP status and the body's own success flag must hold; anything else
                // uses the fallback.
                if (response.isSuccessful && response.body()?.success == true) {
                    val series = response.body()?.testSeries
                    // A null or empty list also uses the fallback, so any load that is not
                    // cancelled leaves the master list non-empty.
                    if (series.isNullOrEmpty()) {
                        populateFallbackTests()
                    } else {
                        // Cleared first so repeated refreshes replace entries instead of appending
                        // duplicates.
                        allTestsMaster.clear()
                        allTestsMaster.addAll(series)
                    }
                } else {
                    populateFallbackTests()
                }
            } catch (e: CancellationException) {
                throw e // the view was left: there is nothing to fall back for
            } catch (e: Exception) {
                // Any other failure, such as a network or parsing error or requireContext throwing
                // while detached, shows the built-in list instead.
                populateFallbackTests()
            } finally {
                // The binding is null when the view was destroyed before this resumed.
                _binding?.swipeRefresh?.isRefreshing = false
                // Reapplies whatever the user typed, so new data still respects the search; with
                // no view the query is empty and the full list is used.
                val currentQuery = _binding?.etSearchTest?.text?.toString()?.trim() ?: ""
                filterTests(currentQuery)
            }
        }
    }

    /**
     * Replaces the master list with a fixed in-app set. It is cleared first so that calling this
     * again does not duplicate entries.
     */
    private fun populateFallbackTests() {
        allTestsMaster.clear()
        allTestsMaster.addAll(listOf(
            TestSeries(
                22,
                "AIAPGET 2024 Official NTA Question Paper (Live Exam)",
                "aiapget-2024-official-nta-paper",
                "Official All India AYUSH Post Graduate Entrance Test (06 July 2024). 120 bilingual MCQs with official NTA verified answer key (+4, -1 marking).",
                120,
                480.0,
                0.0,
                120,
                null,
                "NTA Official",
                320,
                null
            ),
            TestSeries(
                23,
                "AIAPGET 2023 Official NTA Question Paper (Shift 1)",
                "aiapget-2023-official-nta-paper",
                "Official NTA AIAPGET 2023 (31 July 2023 Shift 1). 120 bilingual MCQs with authentic question IDs & official NTA answer key.",
                120,
                480.0,
                0.0,
                120,
                null,
                "NTA Official",
                320,
                null
            ),
            TestSeries(
                24,
                "AIAPGET 2022 Official NTA Question Paper",
                "aiapget-2022-official-nta-paper",
                "Official NTA AIAPGET 2022 examination paper (15 Oct 2022). 120 bilingual MCQs covering Brihat-Trayi, Dravyaguna & Clinical subjects.",
                120,
                480.0,
                0.0,
                120,
                null,
                "NTA Official",
                320,
                null
            ),
            TestSeries(
                25,
                "AIAPGET 2021 Official NTA Question Paper (Set 01)",
                "aiapget-2021-official-nta-paper",
                "Official NTA AIAPGET 2021 Set 01 (18 Sept 2021). 120 bilingual MCQs with official NTA verified answer key.",
                120,
                480.0,
                0.0,
                120,
                null,
                "NTA Official",
                320,
                null
            ),
            TestSeries(
                26,
                "AIAPGET 2020 Official NTA Question Paper",
                "aiapget-2020-official-nta-paper",
                "Official NTA AIAPGET 2020 examination paper (28 Sept 2020). 120 bilingual MCQs with full answer key.",
                120,
                480.0,
                0.0,
                120,
                null,
                "NTA Official",
                320,
                null
            ),
            TestSeries(
                16,
                "BHU PGET 2015 Grand Entrance Examination Mock",
                "bhu-pget-2015-grand-entrance",
                "Official entrance examination paper of Banaras Hindu University (BHU PGET 2015).",
                30,
                80.0,
                0.0,
                20,
                null,
                "",
                320,
                null
            ),
            TestSeries(
                1,
                "AIAPGET All-India Grand Mock Test 1 (NTA 120 Questions)",
                "aiapget-all-india-grand-mock-test-1",
                "Full-length 120-question grand mock test adhering strictly to the official NTA AIAPGET pattern (+4 correct, -1 incorrect).",
                120,
                480.0,
                0.0,
                120,
                null,
                "Grand Mock",
                320,
                null
            ),
            TestSeries(
                2,
                "Ayurveda Medical Officer (MO) State PSC 100-Question Exam Simulator",
                "ayurveda-medical-officer-state-psc-mock",
                "Comprehensive 100-question timed exam modeled after UPPSC, BPSC, MPPSC, and HPSC Ayurveda MO screening tests.",
                90,
                100.0,
                0.0,
                100,
                null,
                "State PSC",
                320,
                null
            )
        ))
    }

    /**
     * Drops the binding so the fragment, which can outlive its view, does not keep the old view
     * tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads the list it is given on every bind and count, so changes made by filterTests show up
     * after a notify call.
     */
    class TestSeriesAdapter(
        private val list: List<TestSeries>,
        private val onStartClick: (TestSeries) -> Unit
    ) : RecyclerView.Adapter<TestSeriesAdapter.ViewHolder>() {

        inner class ViewHolder(val itemBinding: ItemTestSeriesBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val b = ItemTestSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(b)
        }

        /**
         * The listener is set again on each bind, so a recycled row starts the test it now shows
         * rather than the one it showed before.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val t = list[position]
            holder.itemBinding.tvTestTitle.text = t.title
            // A null description shows a default line.
            holder.itemBinding.tvTestDescription.text = t.description ?: "Mock examination covering core concepts."
            // totalMarks is truncated to an integer, so 480.0 shows as "480 Marks".
            holder.itemBinding.tvMetaInfo.text = "${t.durationMinutes} min | ${t.totalMarks.toInt()} Marks"

            holder.itemBinding.btnStartTest.setOnClickListener {
                onStartClick(t)
            }
        }

        /**
         * The count of the filtered list, so zero matches gives an empty list view.
         */
        override fun getItemCount() = list.size
    }
}
